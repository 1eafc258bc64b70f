/*
 * Binds the dialog_increase_limit layout, a LinearLayout with a LoadingButton and one EditText, to
 * typed fields. Either inflate method inflates the layout and passes its root to bind, which
 * requires both views and otherwise throws a NullPointerException naming the missing id.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.LoadingButton;
import com.point.jkyd.R;

public final class DialogIncreaseLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnSure;

  @NonNull
  public final EditText etNum;

  private DialogIncreaseLimitBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton btnSure, @NonNull EditText etNum) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etNum = etNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncreaseLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncreaseLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_increase_limit, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncreaseLimitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each lookup sets id before searching, so a break reports the first missing view: with
    // btn_sure present and et_num absent, id ends as R.id.et_num.
    missingId: {
      id = R.id.btn_sure;
      // The generic lookup casts to LoadingButton on assignment, so a view of another class under
      // btn_sure throws ClassCastException.
      LoadingButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogIncreaseLimitBinding((LinearLayout) rootView, btnSure, etNum);
    }
    // getResourceName converts the failed id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
