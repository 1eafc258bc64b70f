/*
 * Binds the dialog_apply_business layout to a LoadingButton and three EditText fields under a
 * LinearLayout root. The inflate methods inflate the layout and pass its root to bind, which looks
 * up each id in order and returns an instance only when all four views are found. A missing view
 * ends binding with a NullPointerException naming its resource id.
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

public final class DialogApplyBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnSure;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final EditText etWxNum;

  private DialogApplyBusinessBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton btnSure,
      @NonNull EditText etAddress, @NonNull EditText etShopName, @NonNull EditText etWxNum) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etAddress = etAddress;
    this.etShopName = etShopName;
    this.etWxNum = etWxNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the dialog's own root for bind; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_apply_business, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyBusinessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step records its id first, so a break hands the first missing id to the message: if
    // et_shop_name is absent, btn_sure and et_address pass and id ends as R.id.et_shop_name.
    missingId: {
      id = R.id.btn_sure;
      // The lookup is generic and casts to LoadingButton on assignment; a plain Button under
      // btn_sure would throw ClassCastException.
      LoadingButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_shop_name;
      EditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.et_wx_num;
      EditText etWxNum = ViewBindings.findChildViewById(rootView, id);
      if (etWxNum == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogApplyBusinessBinding((LinearLayout) rootView, btnSure, etAddress,
          etShopName, etWxNum);
    }
    // The id's resource name makes the exception message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
