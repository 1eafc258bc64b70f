/*
 * Exposes the activity_notice_setting layout as typed fields: five TextViews, an ImageView and a
 * nested LinearLayout inside a LinearLayout root. bind looks up the seven children in order and
 * tracks the current ID, so the first absent one is reported in a NullPointerException. inflate
 * creates the tree and routes it through bind. All fields are final.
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
 * Typed handles to the views of activity_notice_setting.
 */
public final class ActivityNoticeSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final ImageView ivNoticeState;

    /**
     * A LinearLayout child held alongside the root; both are LinearLayouts, but only this one
     * comes from an ID lookup.
     */
    @NonNull
    public final LinearLayout layoutServiceNotice;

    @NonNull
    public final TextView tvTitleServiceNotice;

    @NonNull
    public final TextView tvTransferReminder;

    @NonNull
    public final TextView tvVoice;

    @NonNull
    public final TextView tvVibrate;

    /**
     * Private, so every instance is built by bind after its null checks, and callers cannot pass a
     * partial set of views.
     */
    private ActivityNoticeSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotice, @NonNull ImageView ivNoticeState, @NonNull LinearLayout layoutServiceNotice, @NonNull TextView tvTitleServiceNotice, @NonNull TextView tvTransferReminder, @NonNull TextView tvVoice, @NonNull TextView tvVibrate) {
        this.rootView = rootView;
        this.tvNotice = tvNotice;
        this.ivNoticeState = ivNoticeState;
        this.layoutServiceNotice = layoutServiceNotice;
        this.tvTitleServiceNotice = tvTitleServiceNotice;
        this.tvTransferReminder = tvTransferReminder;
        this.tvVoice = tvVoice;
        this.tvVibrate = tvVibrate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so if a required view is missing the root stays
            // added to parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned before each lookup so that, at any break, it names the view just
            // searched for.
            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.iv_notice_state;
            ImageView ivNoticeState = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeState == null) {
                break missingId;
            }

            // Lookups search the whole subtree under rootView, so the later IDs are found whether
            // or not they sit inside this nested layout.
            id = R.id.layout_service_notice;
            LinearLayout layoutServiceNotice = ViewBindings.findChildViewById(rootView, id);
            if (layoutServiceNotice == null) {
                break missingId;
            }

            id = R.id.tv_title_service_notice;
            TextView tvTitleServiceNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleServiceNotice == null) {
                break missingId;
            }

            id = R.id.tv_transfer_reminder;
            TextView tvTransferReminder = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferReminder == null) {
                break missingId;
            }

            id = R.id.tv_voice;
            TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            id = R.id.tv_vibrate;
            TextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
            if (tvVibrate == null) {
                break missingId;
            }

            // Reached after seven successful lookups; the root cast assumes the layout's top
            // element is a LinearLayout.
            return new ActivityNoticeSettingBinding((LinearLayout) rootView, tvNotice, ivNoticeState, layoutServiceNotice, tvTitleServiceNotice, tvTransferReminder, tvVoice, tvVibrate);
        }
        // Reached only through a break, because the block's last statement returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
