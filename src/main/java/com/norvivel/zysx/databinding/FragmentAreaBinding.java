/*
 * Wraps fragment_area, whose root is itself the RecyclerView, so rootView and recyclerView are the
 * same object. Inflating always ends in bind, which only casts and does no child lookup.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.point.jkyd.R;

/**
 * Typed handles to the views of fragment_area.
 */
public final class FragmentAreaBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentAreaBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; the view is added by
        // hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAreaBinding bind(@NonNull View rootView) {
        // No id lookup here, so this never throws the missing-view exception; a root of another
        // type fails the cast with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new FragmentAreaBinding((RecyclerView) rootView, recyclerView);
    }
}
