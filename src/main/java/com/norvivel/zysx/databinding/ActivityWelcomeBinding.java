/*
 * Binds the activity_welcome layout, whose FrameLayout root holds a button, a
 * WelcomeCircleIndicator, a skip text view and a ViewPager2. inflate builds the view tree and
 * passes its root to bind, which finds each child by id in a fixed order and creates the object
 * only when all four are present. A missing view aborts with a NullPointerException naming its
 * resource, so every field of a returned instance is non-null.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvivel.zysx.widget.WelcomeCircleIndicator;
import com.point.jkyd.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnExperienceNow;

    @NonNull
    public final WelcomeCircleIndicator indicator;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityWelcomeBinding(@NonNull FrameLayout rootView,
                                   @NonNull Button btnExperienceNow, @NonNull WelcomeCircleIndicator indicator,
                                   @NonNull TextView tvSkip, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnExperienceNow = btnExperienceNow;
        this.indicator = indicator;
        this.tvSkip = tvSkip;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the layout's root, not parent; parent only
        // supplies layout parameters here.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // id is written before each search, so a break leaves it naming the first missing view:
        // with btn_experience_now present but no indicator, the block exits holding
        // R.id.indicator.
        missingId:
        {
            id = R.id.btn_experience_now;
            Button btnExperienceNow = ViewBindings.findChildViewById(rootView, id);
            if (btnExperienceNow == null) {
                break missingId;
            }

            id = R.id.indicator;
            // The generic lookup casts to WelcomeCircleIndicator on assignment, so a view of
            // another class under this id throws ClassCastException.
            WelcomeCircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only after all four views are found; a root that is not a FrameLayout throws
            // ClassCastException.
            return new ActivityWelcomeBinding((FrameLayout) rootView, btnExperienceNow, indicator,
                    tvSkip, viewPager2);
        }
        // Turns the failed id into its resource name so the exception message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
