/*
 * Binds layout_right_data_packet, a layout made of one ImageView that serves as both the root and
 * ivIntro. The inflate overloads create the view and finish in bind. bind checks for null and
 * casts the same reference for both fields, so getRoot and ivIntro return one object.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.point.jkyd.R;

public final class LayoutRightDataPacketBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivIntro;

  private LayoutRightDataPacketBinding(@NonNull ImageView rootView, @NonNull ImageView ivIntro) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightDataPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightDataPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_right_data_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightDataPacketBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The intro image is the root view itself, so nothing is searched. A root that is not an
    // ImageView throws ClassCastException here.
    ImageView ivIntro = (ImageView) rootView;

    return new LayoutRightDataPacketBinding((ImageView) rootView, ivIntro);
  }
}
