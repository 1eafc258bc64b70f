/*
 * Wraps the activity_setting layout, exposing six TextViews and a nested LinearLayout under a
 * LinearLayout root. The constructor is private and reached only through bind, which inflate also
 * calls, so a caller holding an instance knows all seven children were found. bind checks them in
 * declaration order and reports the first missing one by resource name.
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
 * Typed handles to the views of activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvClearCache;

    /**
     * A container child separate from tvAppVersion; the two IDs are looked up independently, so
     * tv_app_version may sit inside it or elsewhere under the root.
     */
    @NonNull
    public final LinearLayout layoutAppVersion;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvLogout;

    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotice, @NonNull TextView tvLanguage, @NonNull TextView tvClearCache, @NonNull LinearLayout layoutAppVersion, @NonNull TextView tvAppVersion, @NonNull TextView tvAboutUs, @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.tvNotice = tvNotice;
        this.tvLanguage = tvLanguage;
        this.tvClearCache = tvClearCache;
        this.layoutAppVersion = layoutAppVersion;
        this.tvAppVersion = tvAppVersion;
        this.tvAboutUs = tvAboutUs;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the returned binding's root has no parent until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, which lets the inflater build layout
        // params for the root from it.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // The error path needs the ID of whichever lookup failed, so id is declared outside the
        // block and updated before each search.
        missingId:
        {
            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_clear_cache;
            TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
            if (tvClearCache == null) {
                break missingId;
            }

            id = R.id.layout_app_version;
            LinearLayout layoutAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppVersion == null) {
                break missingId;
            }

            // For example, if only tv_app_version is absent, the four earlier lookups succeed,
            // this one returns null, and the message names tv_app_version.
            id = R.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_about_us;
            TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            // getRoot later returns this same cast root, typed as LinearLayout, so callers need no
            // cast.
            return new ActivitySettingBinding((LinearLayout) rootView, tvNotice, tvLanguage, tvClearCache, layoutAppVersion, tvAppVersion, tvAboutUs, tvLogout);
        }
        // Reached only on failure; it looks up the full resource name of the ID that broke out of
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
