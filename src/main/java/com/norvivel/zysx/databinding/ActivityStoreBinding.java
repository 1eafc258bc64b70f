/*
 * Inflates or wraps the activity_store layout and returns one object holding its root LinearLayout
 * and six child views, so callers reach them without their own lookups. Both inflate overloads end
 * in bind. bind finds each child by id in a fixed order and builds the binding only when all six
 * exist. Otherwise it throws, naming the first id it could not find.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

/**
 * Typed handles to the views of activity_store.
 */
public final class ActivityStoreBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast there, so a layout whose root is
     * not a LinearLayout fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final LinearLayout layoutAll;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvMoveInNow;

    @NonNull
    public final FrameLayout container;

    private ActivityStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvSearch, @NonNull LinearLayout layoutAll, @NonNull ImageView ivArrow, @NonNull TextView tvMoveInNow, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvSearch = tvSearch;
        this.layoutAll = layoutAll;
        this.ivArrow = ivArrow;
        this.tvMoveInNow = tvMoveInNow;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's parent-dependent layout_ attributes are not applied, and
     * nothing is attached.
     */
    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * view itself when asked; attachToParent true with a null parent throws NullPointerException
     * at addView.
     */
    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreBinding bind(@NonNull View rootView) {
        // Each step writes id before its lookup, so a null result and break leave id on that
        // missing view; e.g. with iv_back and tv_search found but layout_all absent, the block
        // exits holding R.id.layout_all.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.layout_all;
            LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
            if (layoutAll == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_move_in_now;
            TextView tvMoveInNow = ViewBindings.findChildViewById(rootView, id);
            if (tvMoveInNow == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new ActivityStoreBinding((LinearLayout) rootView, ivBack, tvSearch, layoutAll, ivArrow, tvMoveInNow, container);
        }
        // Reached only by a break; the resource name turns the numeric id into readable text for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
