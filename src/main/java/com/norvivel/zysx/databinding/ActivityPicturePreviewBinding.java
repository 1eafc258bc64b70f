/*
 * Wraps the activity_picture_preview layout, whose root is a FrameLayout, and holds typed
 * references to an ImageView, two TextViews and a ViewPager2. The inflate overloads build the tree
 * and pass it to bind, which can also wrap a tree that already exists. bind resolves the four
 * children in a fixed order, then either builds the binding or throws, naming the first missing
 * id.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.iBookStar.R;

public final class ActivityPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances exist only after bind has found all four views non-null.
   */
  private ActivityPicturePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvIndex, @NonNull TextView tvSavePic, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvIndex = tvIndex;
    this.tvSavePic = tvSavePic;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container to build layout params from, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params and the returned view is the
    // FrameLayout root, which bind needs, rather than the parent.
    View root = inflater.inflate(com.point.jkyd.R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before searching. For example, if tv_save_pic is absent, id keeps
    // that value, view_pager2 is never searched, and the exception names tv_save_pic.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.tv_save_pic;
      TextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // bound root is not a FrameLayout.
      return new ActivityPicturePreviewBinding((FrameLayout) rootView, ivClose, tvIndex, tvSavePic,
          viewPager2);
    }
    // Reached only by break. The integer id becomes its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
