/*
 * Holds typed references into the activity_modify_password layout: three EditText fields, a
 * TextView and a LoadingButton, all under a LinearLayout root. bind resolves the five children in
 * a fixed order and stops at the first one absent. A binding is therefore either created with
 * every field non-null or not created at all. The inflate overloads only add view creation in
 * front of bind.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.LoadingButton;
import com.point.jkyd.R;

/**
 * Typed handles to the views of activity_modify_password.
 */
public final class ActivityModifyPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPhoneNum;

    @NonNull
    public final EditText etCode;

    /**
     * Declared as a TextView, so any TextView subclass under tv_send_code satisfies bind.
     */
    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final LoadingButton btnModify;

    private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhoneNum, @NonNull EditText etCode, @NonNull TextView tvSendCode, @NonNull EditText etPassword, @NonNull LoadingButton btnModify) {
        this.rootView = rootView;
        this.etPhoneNum = etPhoneNum;
        this.etCode = etCode;
        this.tvSendCode = tvSendCode;
        this.etPassword = etPassword;
        this.btnModify = btnModify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; when a parent is given it only shapes the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in declaration order, which decides which ID the error names when
            // several are missing.
            id = R.id.et_phone_num;
            EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNum == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            // This is the last required child, so reaching the constructor means all five lookups
            // returned non-null.
            id = R.id.btn_modify;
            LoadingButton btnModify = ViewBindings.findChildViewById(rootView, id);
            if (btnModify == null) {
                break missingId;
            }

            return new ActivityModifyPasswordBinding((LinearLayout) rootView, etPhoneNum, etCode, tvSendCode, etPassword, btnModify);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
