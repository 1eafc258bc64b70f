/*
 * Maps the activity_share layout to typed fields: a nested LinearLayout, five TextViews and an
 * ImageView, all found under a LinearLayout root. Both inflate overloads build the tree and then
 * call bind. bind walks seven IDs in order and throws a NullPointerException with the first
 * missing resource name. It can also be called directly on a tree that was already inflated.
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
 * Typed handles to the views of activity_share.
 */
public final class ActivityShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final TextView tvShareNickname;

    @NonNull
    public final TextView tvShareInviteCode;

    /**
     * The only ImageView; its lookup comes fourth, after the nested layout and two TextViews.
     */
    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final TextView tvInviteCode;

    @NonNull
    public final TextView btnCopyInviteCode;

    @NonNull
    public final TextView btnSavePoster;

    /**
     * References are stored as given, so the binding keeps these views reachable for as long as
     * the binding itself is held.
     */
    private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutShare, @NonNull TextView tvShareNickname, @NonNull TextView tvShareInviteCode, @NonNull ImageView ivCode, @NonNull TextView tvInviteCode, @NonNull TextView btnCopyInviteCode, @NonNull TextView btnSavePoster) {
        this.rootView = rootView;
        this.layoutShare = layoutShare;
        this.tvShareNickname = tvShareNickname;
        this.tvShareInviteCode = tvShareInviteCode;
        this.ivCode = ivCode;
        this.tvInviteCode = tvInviteCode;
        this.btnCopyInviteCode = btnCopyInviteCode;
        this.btnSavePoster = btnSavePoster;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); no attach is attempted, so a null parent
        // is fine here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, in which case parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        int id;
        // Control leaves this block either by returning a complete binding or by a break, which
        // leaves the failing ID in id.
        missingId:
        {
            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.tv_share_nickname;
            TextView tvShareNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvShareNickname == null) {
                break missingId;
            }

            id = R.id.tv_share_invite_code;
            TextView tvShareInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvShareInviteCode == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.tv_invite_code;
            TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCode == null) {
                break missingId;
            }

            // Two fields with btn_ IDs are typed TextView, so any TextView subclass under these
            // IDs is accepted.
            id = R.id.btn_copy_invite_code;
            TextView btnCopyInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyInviteCode == null) {
                break missingId;
            }

            id = R.id.btn_save_poster;
            TextView btnSavePoster = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePoster == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null, so no field of the new
            // binding is null.
            return new ActivityShareBinding((LinearLayout) rootView, layoutShare, tvShareNickname, tvShareInviteCode, ivCode, tvInviteCode, btnCopyInviteCode, btnSavePoster);
        }
        // Builds the message only on failure. The block label and this local share the name
        // missingId without conflict, because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
