/*
 * Inflates layout_select_pic directly into a caller-given parent and binds two ImageViews, ivAdd
 * and ivPic, found among that parent's children. Since bind receives the parent, the binding's
 * root is the container the caller passed in, and no standalone inflate overload exists.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

public final class LayoutSelectPicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPic;

  private LayoutSelectPicBinding(@NonNull View rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout's views to parent, so the
    // lookups in bind search parent.
    inflater.inflate(R.layout.layout_select_pic, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSelectPicBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID left in id.
    int id;
    // Lookups run in field order, iv_add then iv_pic, and a break leaves the failing ID in id for
    // the exception message.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new LayoutSelectPicBinding(rootView, ivAdd, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
