/*
 * Gives typed, non-null references to the views of a layout: a SurfaceView, a ViewfinderView
 * overlay, a RelativeLayout title bar and three ImageViews. Callers either inflate the layout
 * through inflate, which then calls bind, or pass an already inflated view straight to bind. bind
 * looks up each required view in turn and either builds the holder or throws, so a constructed
 * instance has all six fields set.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iBookStar.R;
import com.king.zxing.ViewfinderView;

public final class ActivityCustomCaptureBinding implements ViewBinding {

  /**
   * Exposed only through getRoot; bind casts the view it is given to FrameLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCustomCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGallery, @NonNull ImageView ivTorch,
      @NonNull RelativeLayout layoutTitle, @NonNull SurfaceView surfaceView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGallery = ivGallery;
    this.ivTorch = ivTorch;
    this.layoutTitle = layoutTitle;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and inflation gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true would return the parent rather than
    // the layout root that bind needs; attaching is done by hand below, and a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(com.point.jkyd.R.layout.activity_custom_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block skips
    // the remaining lookups and leaves id naming the first view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.ivTorch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActivityCustomCaptureBinding((FrameLayout) rootView, ivBack, ivGallery, ivTorch,
          layoutTitle, surfaceView, viewfinderView);
    }
    // getResourceName turns the numeric ID into its full resource name; if ivGallery were absent,
    // the first lookup passes, id holds the iv_gallery ID, and the message names iv_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
