/*
 * Wraps the activity_main layout so callers get its LinearLayout root, a ViewPager2 and a
 * TabLayout as typed fields. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required child by ID and throws a NullPointerException naming the first one
 * it cannot find. Fields are final and the constructor is private, so instances come only from
 * these factory methods.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.point.jkyd.R;

/**
 * Typed handles to the views of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final TabLayout tabLayout;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager2, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager2 = viewPager2;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false uses parent only to build layout params, so this call always
        // returns the inflated root rather than the parent; the root is then added explicitly when
        // requested.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last ID tried, so a break out of this labeled block leaves it naming the
        // first missing view for the error message.
        missingId:
        {
            id = R.id.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, viewPager2, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
