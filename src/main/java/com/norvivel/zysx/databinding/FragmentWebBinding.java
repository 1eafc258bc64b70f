/*
 * Binds the fragment_web layout: a LinearLayout root with six required descendants, namely a
 * RelativeLayout, an ImageView, a TextView, a RefreshLayout and two FrameLayouts. Both inflate
 * overloads inflate without attaching and then defer to bind, which finds each child by ID in
 * declaration order. The first absent child stops the search and produces a NullPointerException
 * carrying its resource name. When all six exist, the root is cast to LinearLayout and every view
 * is stored in a final field.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.RefreshLayout;
import com.point.jkyd.R;

/**
 * H5页面
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoContainer;

  private FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvTitle,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to generate params from and are
    // ignored until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container, iv_back, layout_title, refresh_layout, tv_title,
    // video_container. For example, if both refresh_layout and tv_title are absent, only
    // refresh_layout is reported, because the break leaves the block at the first null.
    missingId: {
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }

      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        id = R.id.refresh_layout;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, R.id.video_container);
      if (videoContainer == null) {
        id = R.id.video_container;
        break missingId;
      }

      return new FragmentWebBinding((LinearLayout) rootView, container, ivBack, layoutTitle,
          refreshLayout, tvTitle, videoContainer);
    }
    // getResourceName yields the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/video_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
