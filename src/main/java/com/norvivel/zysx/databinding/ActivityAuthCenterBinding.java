/*
 * Holds the auth-center layout's root LinearLayout and its two text views. Each inflate path calls
 * bind, which looks up the ids in field order. If one is not found, bind throws a
 * NullPointerException naming it; otherwise every field of the returned binding is non-null.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

/**
 * Typed handles to the views of activity_auth_center.
 */
public final class ActivityAuthCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAuthPrimary;

    @NonNull
    public final TextView tvAuthFace;

    private ActivityAuthCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuthPrimary, @NonNull TextView tvAuthFace) {
        this.rootView = rootView;
        this.tvAuthPrimary = tvAuthPrimary;
        this.tvAuthFace = tvAuthFace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, then added by hand when asked, so bind sees the layout root.
        // A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_auth_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthCenterBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block before the return and lands on the throw.
        missingId:
        {
            id = R.id.tv_auth_primary;
            TextView tvAuthPrimary = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthPrimary == null) {
                break missingId;
            }

            // Reached only after the first lookup found its view. If this one fails, id now names
            // it.
            id = R.id.tv_auth_face;
            TextView tvAuthFace = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthFace == null) {
                break missingId;
            }

            return new ActivityAuthCenterBinding((LinearLayout) rootView, tvAuthPrimary, tvAuthFace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if tv_auth_face is not found, the message ends with that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
