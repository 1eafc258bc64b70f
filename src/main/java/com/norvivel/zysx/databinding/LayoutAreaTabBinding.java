/*
 * Inflates or wraps layout_area_tab, a LinearLayout root holding one TextView, tvTab. Both inflate
 * overloads call bind. bind returns the binding when tv_tab exists below the root and otherwise
 * throws naming it; the root is cast to LinearLayout, so another root type fails with
 * ClassCastException.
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
 * Typed handles to the views of layout_area_tab.
 */
public final class LayoutAreaTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTab;

    private LayoutAreaTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAreaTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's parent-dependent layout_ attributes are ignored and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAreaTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; attachToParent true adds the view by hand and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_area_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAreaTabBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_tab;
            TextView tvTab = ViewBindings.findChildViewById(rootView, id);
            if (tvTab == null) {
                break missingId;
            }

            return new LayoutAreaTabBinding((LinearLayout) rootView, tvTab);
        }
        // Reached only when tv_tab was not found, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
