/*
 * Binds the item_picture_preview layout, whose root is a single PhotoView. Both inflate overloads
 * end in bind, which casts the root instead of searching for children. The root and the photoView
 * field are the same object.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.point.jkyd.R;

public final class ItemPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoView;

  private ItemPicturePreviewBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the PhotoView the parent's layout params. Attaching is
    // done separately, only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturePreviewBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name when rootView is null, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a PhotoView; any other view type throws ClassCastException instead of
    // producing a binding.
    PhotoView photoView = (PhotoView) rootView;

    return new ItemPicturePreviewBinding((PhotoView) rootView, photoView);
  }
}
