/*
 * Wraps layout_right_transfer_out, a LinearLayout root holding two ImageViews exposed as ivIntro
 * and ivRecord. The inflate overloads create the tree, optionally attach it to parent, and pass it
 * to bind. bind finds the two images among the root's children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

public final class LayoutRightTransferOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final ImageView ivRecord;

  private LayoutRightTransferOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIntro,
      @NonNull ImageView ivRecord) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.ivRecord = ivRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightTransferOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightTransferOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.layout_right_transfer_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightTransferOutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID left in id.
    int id;
    // id is updated before each lookup, so on a break it holds the ID that failed. Because
    // iv_intro is searched first, a tree missing both images reports only iv_intro.
    missingId: {
      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      return new LayoutRightTransferOutBinding((LinearLayout) rootView, ivIntro, ivRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
