/*
 * Binds layout_label by inflating it directly into a parent the caller supplies, then finding the
 * add-label ImageView and the content LinearLayout among that parent's children. The parent itself
 * becomes the binding's root, so getRoot returns the caller's container rather than a newly
 * created view.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

public final class LayoutLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAddLabel;

  @NonNull
  public final LinearLayout layoutContent;

  private LayoutLabelBinding(@NonNull View rootView, @NonNull ImageView ivAddLabel,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.ivAddLabel = ivAddLabel;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here, before the
    // inflater attaches anything to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_label, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLabelBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID left in id.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the failing ID for the error
    // message. iv_add_label is checked first, so when both views are missing, only that one is
    // named.
    missingId: {
      id = R.id.iv_add_label;
      ImageView ivAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLabel == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      return new LayoutLabelBinding(rootView, ivAddLabel, layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
