/*
 * Gives typed access to the auth layout: the root LinearLayout, two EditTexts and a LoadingButton.
 * inflate inflates the layout and then calls bind. bind finds each child by id in turn and throws
 * a NullPointerException naming the first id it cannot find, so a returned binding has no null
 * fields.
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
 * Typed handles to the views of activity_auth.
 */
public final class ActivityAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etFullName;

    @NonNull
    public final EditText etIdNumber;

    @NonNull
    public final LoadingButton btnAuth;

    private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText etFullName, @NonNull EditText etIdNumber, @NonNull LoadingButton btnAuth) {
        this.rootView = rootView;
        this.etFullName = etFullName;
        this.etIdNumber = etIdNumber;
        this.btnAuth = btnAuth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand lets bind work on the inflated root itself. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and reaches the throw, with id set to
        // the lookup that failed.
        missingId:
        {
            id = R.id.et_full_name;
            EditText etFullName = ViewBindings.findChildViewById(rootView, id);
            if (etFullName == null) {
                break missingId;
            }

            id = R.id.et_id_number;
            EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (etIdNumber == null) {
                break missingId;
            }

            id = R.id.btn_auth;
            // The lookup goes by id only. The view found must be a LoadingButton, not just any
            // button, or the assignment throws ClassCastException.
            LoadingButton btnAuth = ViewBindings.findChildViewById(rootView, id);
            if (btnAuth == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new ActivityAuthBinding((LinearLayout) rootView, etFullName, etIdNumber, btnAuth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
