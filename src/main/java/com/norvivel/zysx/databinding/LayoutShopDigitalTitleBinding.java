/*
 * Binds layout_shop_digital_title, whose root is a RelativeLayout, exposing a back ImageView, a
 * title TextView and a version-tag TextView. The inflate overloads create the tree from
 * com.point.jkyd.R and pass it to bind. bind searches the root's children for the three views in a
 * fixed order and throws a NullPointerException naming the first one missing.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iBookStar.R;

public final class LayoutShopDigitalTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionTag;

  private LayoutShopDigitalTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvVersionTag) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvVersionTag = tvVersionTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopDigitalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopDigitalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.point.jkyd.R.layout.layout_shop_digital_title, parent, false);
    // The root is added here only when requested. attachToParent true with a null parent therefore
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopDigitalTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID left in id.
    int id;
    // iv_back and tv_title are read from the imported R class, while tv_version_tag uses
    // com.point.jkyd.R. Each ID has to match a view in the inflated tree. A break leaves the first
    // unmatched one in id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.tv_version_tag;
      TextView tvVersionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTag == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after all three children are found, and it
      // throws ClassCastException for any other root type.
      return new LayoutShopDigitalTitleBinding((RelativeLayout) rootView, ivBack, tvTitle,
          tvVersionTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
