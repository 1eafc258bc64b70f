/*
 * Gives typed access to the activity_modify_header layout: its LinearLayout root, an ImageView and
 * a TextView. The inflate overloads create the views and delegate to bind, so every path to an
 * instance checks that both children exist; all fields are final and nothing reassigns them.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

/**
 * Typed handles to the views of activity_modify_header.
 */
public final class ActivityModifyHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvNickname;

    private ActivityModifyHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_modify_header, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_header;
            // findChildViewById returns a generic view type, so a view under this ID that is not
            // an ImageView fails with a ClassCastException here rather than returning null.
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The root is cast unchecked, so bind accepts only a LinearLayout root; any other root
            // type throws a ClassCastException after both lookups succeed.
            return new ActivityModifyHeaderBinding((LinearLayout) rootView, ivHeader, tvNickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
