/*
 * Inflates or wraps fragment_bill_channels and collects its root LinearLayout with four children:
 * a back image, the TabLayout, an IndicatorView and a ViewPager2. Both inflate overloads finish in
 * bind. bind finds the children by id in declaration order and builds the binding only when all
 * four exist; otherwise it throws, naming the first absent id.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norvivel.zysx.widget.IndicatorView;
import com.point.jkyd.R;

/**
 * Typed handles to the views of fragment_bill_channels.
 */
public final class FragmentBillChannelsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final ViewPager2 viewPager2;

    private FragmentBillChannelsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TabLayout tabLayout, @NonNull IndicatorView indicator, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.indicator = indicator;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBillChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's parent-dependent layout_ attributes are dropped and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillChannelsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; when attachToParent is true the view is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bill_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBillChannelsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; a break out of missingId leaves it on the view
        // that came back null, e.g. R.id.indicator when tab_layout was found but indicator was
        // not.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.indicator;
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new FragmentBillChannelsBinding((LinearLayout) rootView, ivBack, tabLayout, indicator, viewPager2);
        }
        // Only a break reaches here; the id is turned into its resource name so the exception says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
