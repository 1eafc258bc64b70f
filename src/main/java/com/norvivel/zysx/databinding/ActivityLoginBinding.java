/*
 * Binds the login layout's root LinearLayout and ten views: close and intro images, an area code
 * row and its text, phone and password fields, a forget-password text, a LoadingButton, a register
 * row and an agreement text. Both inflate overloads go through bind. bind checks the ids in that
 * order and stops at the first one not found, throwing a NullPointerException with its resource
 * name. Once one lookup fails, the views after it are never looked up.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.LoadingButton;
import com.point.jkyd.R;

/**
 * Typed handles to the views of activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIntro;

    @NonNull
    public final LinearLayout layoutAreaCode;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final EditText etPhoneNum;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final LoadingButton btnLogin;

    @NonNull
    public final LinearLayout layoutRegister;

    @NonNull
    public final TextView tvAgreement;

    /**
     * Private, so instances come only from bind, after all ten lookups have succeeded.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivIntro, @NonNull LinearLayout layoutAreaCode, @NonNull TextView tvAreaCode, @NonNull EditText etPhoneNum, @NonNull EditText etPassword, @NonNull TextView tvForgetPassword, @NonNull LoadingButton btnLogin, @NonNull LinearLayout layoutRegister, @NonNull TextView tvAgreement) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIntro = ivIntro;
        this.layoutAreaCode = layoutAreaCode;
        this.tvAreaCode = tvAreaCode;
        this.etPhoneNum = etPhoneNum;
        this.etPassword = etPassword;
        this.tvForgetPassword = tvForgetPassword;
        this.btnLogin = btnLogin;
        this.layoutRegister = layoutRegister;
        this.tvAgreement = tvAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so no container's layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand when asked, so bind always gets the layout root. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it names the first view not found.
        int id;
        // Any break leaves this labeled block before the return and goes straight to the throw.
        missingId:
        {
            id = R.id.iv_close;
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
            // Must be a LinearLayout, or the assignment throws ClassCastException.
            LinearLayout layoutAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutAreaCode == null) {
                break missingId;
            }

            id = R.id.tv_area_code;
            TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.et_phone_num;
            EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNum == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.btn_login;
            // The view with this id must be a LoadingButton, not just any button, for this
            // assignment to succeed.
            LoadingButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.layout_register;
            LinearLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
            if (layoutRegister == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityLoginBinding((LinearLayout) rootView, ivClose, ivIntro, layoutAreaCode, tvAreaCode, etPhoneNum, etPassword, tvForgetPassword, btnLogin, layoutRegister, tvAgreement);
        }
        // For example, if tv_forget_password is not found, the message carries that id's full
        // resource name, and btn_login and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
