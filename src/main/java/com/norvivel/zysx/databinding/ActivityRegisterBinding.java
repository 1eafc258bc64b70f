/*
 * Wraps the activity_register layout, whose root is a ScrollView, and holds typed references to
 * fifteen children. They are a LoadingButton, a Button, three PasswordVisibleEditText fields,
 * three EditTexts, two ImageViews, two LinearLayout containers, two TextViews and a
 * VerificationCodeView. The inflate overloads build the tree and pass it to bind, which can also
 * wrap a tree that is already inflated. bind resolves the children in a fixed order, then either
 * hands all fifteen to the private constructor or throws, naming the first id not found.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private and returned by getRoot() as a ScrollView, so callers get the concrete type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as LoadingButton, so the view under btn_register must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingButton btnRegister;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final PasswordVisibleEditText etDealPassword;

  /**
   * Typed as PasswordVisibleEditText like the two password fields. If et_invite_code were a plain
   * EditText in the layout, bind would throw ClassCastException.
   */
  @NonNull
  public final PasswordVisibleEditText etInviteCode;

  @NonNull
  public final PasswordVisibleEditText etPassword;

  /**
   * Plain EditText, so any EditText subclass in the layout under et_phone_num satisfies bind.
   */
  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final LinearLayout layoutAreaCode;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAreaCode;

  /**
   * Declared as VerificationCodeView, so the layout must use that class under
   * view_verification_code for bind to succeed.
   */
  @NonNull
  public final VerificationCodeView viewVerificationCode;

  /**
   * Private, so every instance has passed through bind, where each of the fifteen views was
   * checked for null.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull LoadingButton btnRegister,
      @NonNull Button btnSendSms, @NonNull PasswordVisibleEditText etDealPassword,
      @NonNull PasswordVisibleEditText etInviteCode, @NonNull PasswordVisibleEditText etPassword,
      @NonNull EditText etPhoneNum, @NonNull EditText etSmsCode,
      @NonNull EditText etVerificationCode, @NonNull ImageView ivClose, @NonNull ImageView ivIntro,
      @NonNull LinearLayout layoutAreaCode, @NonNull LinearLayout layoutLogin,
      @NonNull TextView tvAgreement, @NonNull TextView tvAreaCode,
      @NonNull VerificationCodeView viewVerificationCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSendSms = btnSendSms;
    this.etDealPassword = etDealPassword;
    this.etInviteCode = etInviteCode;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.etSmsCode = etSmsCode;
    this.etVerificationCode = etVerificationCode;
    this.ivClose = ivClose;
    this.ivIntro = ivIntro;
    this.layoutAreaCode = layoutAreaCode;
    this.layoutLogin = layoutLogin;
    this.tvAgreement = tvAgreement;
    this.tvAreaCode = tvAreaCode;
    this.viewVerificationCode = viewVerificationCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes get no container to
    // build params from, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the ScrollView root that bind expects, while the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search, so a break leaves it at the first missing view. For
    // example, if et_password is absent, the ten lookups after it are skipped and the exception
    // names et_password.
    missingId: {
      id = R.id.btn_register;
      LoadingButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.et_deal_password;
      PasswordVisibleEditText etDealPassword = ViewBindings.findChildViewById(rootView, id);
      if (etDealPassword == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      PasswordVisibleEditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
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

      id = com.iBookStar.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.layout_area_code;
      LinearLayout layoutAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAreaCode == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.view_verification_code;
      VerificationCodeView viewVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerificationCode == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast throws ClassCastException
      // if the bound root is not a ScrollView.
      return new ActivityRegisterBinding((ScrollView) rootView, btnRegister, btnSendSms,
          etDealPassword, etInviteCode, etPassword, etPhoneNum, etSmsCode, etVerificationCode,
          ivClose, ivIntro, layoutAreaCode, layoutLogin, tvAgreement, tvAreaCode,
          viewVerificationCode);
    }
    // Reached only by break. It converts the integer id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
