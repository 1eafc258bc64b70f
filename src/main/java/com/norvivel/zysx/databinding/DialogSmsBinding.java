/*
 * Provides typed views for the dialog_sms layout. inflate builds the tree and bind looks up two
 * Buttons, an EditText and a TextView by id, storing them in public final fields through the
 * private constructor. A missing id stops bind at that lookup and throws a NullPointerException
 * with the id's resource name. getRoot exposes the LinearLayout root, and callers use the fields
 * to handle the send button, the confirm button and the entered code.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

public final class DialogSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are typed as Button rather than TextView, so the views with these ids must be
   * Buttons or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSendCodeDesc;

  private DialogSmsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendSms,
      @NonNull Button btnSure, @NonNull EditText etCode, @NonNull TextView tvSendCodeDesc) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.btnSure = btnSure;
    this.etCode = etCode;
    this.tvSendCodeDesc = tvSendCodeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root. Attaching happens
    // below with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run in field order, and a break leaves id on the lookup that failed. For
    // example, a missing et_code stops the search before tv_send_code_desc is tried.
    missingId: {
      id = R.id.btn_send_sms;
      Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code_desc;
      TextView tvSendCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogSmsBinding((LinearLayout) rootView, btnSendSms, btnSure, etCode,
          tvSendCodeDesc);
    }
    // getResourceName turns the failing id into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
