/*
 * Binds a play image view and a MarqueeLayout that the layout inflates directly into a
 * caller-given parent. inflate attaches the content and then binds the parent, so getRoot returns
 * that parent; bind looks up the two ids in order and throws on the first one missing.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.MarqueeLayout;
import com.point.jkyd.R;

import java.util.Objects;

public final class ViewVideoAnimatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MarqueeLayout marquee;

  private ViewVideoAnimatorBinding(@NonNull View rootView, @NonNull ImageView ivPlay,
      @NonNull MarqueeLayout marquee) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.marquee = marquee;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so null is rejected here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_video_animator, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoAnimatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.marquee;
      MarqueeLayout marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      return new ViewVideoAnimatorBinding(rootView, ivPlay, marquee);
    }
    // Reached only through a break; if iv_play exists but marquee does not, id is R.id.marquee and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
