/*
 * Wraps the dialog_loading layout, whose only bound view is the root itself. inflate builds the
 * tree and bind casts the root without any child lookups, so getRoot and layoutLoading return the
 * same LinearLayout.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.point.jkyd.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLoading;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoading) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException that carries the
    // parameter name, instead of letting the later cast pass null along silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: layoutLoading is the root view, and the cast throws
    // ClassCastException if the root is some other type.
    LinearLayout layoutLoading = (LinearLayout) rootView;

    return new DialogLoadingBinding((LinearLayout) rootView, layoutLoading);
  }
}
