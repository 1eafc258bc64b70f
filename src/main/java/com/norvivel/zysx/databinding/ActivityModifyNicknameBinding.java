/*
 * Binds the activity_modify_nickname layout to typed fields for its LinearLayout root, an EditText
 * and a LoadingButton from the app's widget package. Creation always passes through bind, which
 * checks the EditText first and the button second and throws if either is absent.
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

/**
 * Typed handles to the views of activity_modify_nickname.
 */
public final class ActivityModifyNicknameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNickname;

    /**
     * Typed as the app's LoadingButton, so the view under btn_save must be that class or a
     * subclass, or the assignment in bind fails.
     */
    @NonNull
    public final LoadingButton btnSave;

    private ActivityModifyNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname, @NonNull LoadingButton btnSave) {
        this.rootView = rootView;
        this.etNickname = etNickname;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and bind receives the
        // layout's own top element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_nickname;
            EditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.btn_save;
            LoadingButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            return new ActivityModifyNicknameBinding((LinearLayout) rootView, etNickname, btnSave);
        }
        // Both lookups share this exit, and the message uses the ID left in id; for example it
        // names et_nickname when the EditText is missing, even if btn_save is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
