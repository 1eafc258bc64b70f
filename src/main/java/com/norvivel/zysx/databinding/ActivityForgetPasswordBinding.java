/*
 * Binds the password-reset screen layout, whose root is a ScrollView, to typed fields for its
 * buttons, text inputs, images and a custom verification code view. The inflate overloads create
 * the tree and pass its root to bind. bind resolves eleven children one at a time and either
 * builds the binding or throws, naming the first absent id. The private constructor fills each
 * public final field once.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.LoadingButton;
import com.norvivel.zysx.widget.PasswordVisibleEditText;
import com.norvivel.zysx.widget.VerificationCodeView;
import com.point.jkyd.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoadingButton btnResetPassword;

  @NonNull
  public final Button btnSendSms;

  /**
   * Typed as the app's PasswordVisibleEditText, so callers can use that class's methods on this
   * field without a cast.
   */
  @NonNull
  public final PasswordVisibleEditText etPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivAreaCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAreaCode;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final VerificationCodeView viewVerificationCode;

  private ActivityForgetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull LoadingButton btnResetPassword, @NonNull Button btnSendSms,
      @NonNull PasswordVisibleEditText etPassword, @NonNull EditText etPhoneNum,
      @NonNull EditText etSmsCode, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivAreaCode, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutAreaCode, @NonNull TextView tvAreaCode,
      @NonNull VerificationCodeView viewVerificationCode) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.btnSendSms = btnSendSms;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.etVerificationCode = etVerificationCode;
    this.ivAreaCode = ivAreaCode;
    this.ivClose = ivClose;
    this.layoutAreaCode = layoutAreaCode;
    this.tvAreaCode = tvAreaCode;
    this.viewVerificationCode = viewVerificationCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // A caller that passes attachToParent as true must also pass a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view; a layout
    // lacking both et_sms_code and et_password reports only et_password.
    missingId: {
      id = R.id.btn_reset_password;
      LoadingButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordVisibleEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_area_code;
      ImageView ivAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaCode == null) {
        break missingId;
      }

      // This id is read from a different package's resource class than the others, yet it is
      // searched for inside this same root, so the layout must give its close image exactly that
      // id or bind throws at this step.
      id = com.iBookStar.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_area_code;
      LinearLayout layoutAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.view_verification_code;
      // VerificationCodeView is located by id like any other child; this binding does nothing to
      // set it up.
      VerificationCodeView viewVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerificationCode == null) {
        break missingId;
      }

      // Casts the root to ScrollView; a root of another class fails here with ClassCastException
      // after all eleven lookups have succeeded.
      return new ActivityForgetPasswordBinding((ScrollView) rootView, btnResetPassword, btnSendSms,
          etPassword, etPhoneNum, etSmsCode, etVerificationCode, ivAreaCode, ivClose,
          layoutAreaCode, tvAreaCode, viewVerificationCode);
    }
    // Only reached through a break, so id is the one that failed, and its resource name lets the
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
