/*
 * Inflates or wraps the about-us layout and keeps its root LinearLayout and four text views as
 * final fields. Both inflate overloads end in bind. bind looks up the ids in field order and
 * throws a NullPointerException naming the first one it cannot find, so every field of a returned
 * binding is non-null.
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
 * Typed handles to the views of activity_about_us.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFunctionIntro;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvServiceAgreement;

    @NonNull
    public final TextView tvRelevantLicenses;

    private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFunctionIntro, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvServiceAgreement, @NonNull TextView tvRelevantLicenses) {
        this.rootView = rootView;
        this.tvFunctionIntro = tvFunctionIntro;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvRelevantLicenses = tvRelevantLicenses;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container's layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand when asked, so bind gets the layout's own
        // root rather than the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was not
        // found.
        int id;
        // A labeled block: any break jumps past the return inside it and lands on the throw below.
        missingId:
        {
            id = R.id.tv_function_intro;
            TextView tvFunctionIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionIntro == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_service_agreement;
            TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAgreement == null) {
                break missingId;
            }

            id = R.id.tv_relevant_licenses;
            TextView tvRelevantLicenses = ViewBindings.findChildViewById(rootView, id);
            if (tvRelevantLicenses == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityAboutUsBinding((LinearLayout) rootView, tvFunctionIntro, tvPrivacyPolicy, tvServiceAgreement, tvRelevantLicenses);
        }
        // getResourceName turns the int id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
