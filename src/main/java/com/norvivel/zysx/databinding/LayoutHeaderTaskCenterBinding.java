/*
 * Gives typed access to the inflated layout_header_task_center layout, whose root is a FrameLayout
 * with no child views bound. Both inflate overloads build the view tree and pass it to bind. bind
 * only checks for null and casts the root, so it is also the entry point for wrapping a view that
 * already exists.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.point.jkyd.R;

public final class LayoutHeaderTaskCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutHeaderTaskCenterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater use it for the root's layout parameters.
    // Attaching happens by hand below, so attachToParent set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_header_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTaskCenterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHeaderTaskCenterBinding((FrameLayout) rootView);
  }
}
