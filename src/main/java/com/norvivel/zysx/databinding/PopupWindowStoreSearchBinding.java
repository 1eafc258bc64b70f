/*
 * Gives a popup's LinearLayout root and seven text views, one for tv_all and six numbered radius
 * views. Each inflate overload builds the layout and passes its root to bind, which checks the
 * seven ids from tv_all through tv_radius_6 in that order. Any absent view aborts with a
 * NullPointerException naming the first missing id, so a returned binding has every field set.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

/**
 * Fields are public final, so callers reach the views directly and cannot swap them after bind.
 */
public final class PopupWindowStoreSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvRadius1;

  @NonNull
  public final TextView tvRadius2;

  @NonNull
  public final TextView tvRadius3;

  @NonNull
  public final TextView tvRadius4;

  @NonNull
  public final TextView tvRadius5;

  @NonNull
  public final TextView tvRadius6;

  private PopupWindowStoreSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvRadius1, @NonNull TextView tvRadius2, @NonNull TextView tvRadius3,
      @NonNull TextView tvRadius4, @NonNull TextView tvRadius5, @NonNull TextView tvRadius6) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvRadius1 = tvRadius1;
    this.tvRadius2 = tvRadius2;
    this.tvRadius3 = tvRadius3;
    this.tvRadius4 = tvRadius4;
    this.tvRadius5 = tvRadius5;
    this.tvRadius6 = tvRadius6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no derived layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent size the layout params while leaving the
    // decision to attach to the flag below.
    View root = inflater.inflate(R.layout.popup_window_store_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with a null parent and a true flag this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowStoreSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_radius_1;
      TextView tvRadius1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius1 == null) {
        break missingId;
      }

      id = R.id.tv_radius_2;
      TextView tvRadius2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius2 == null) {
        break missingId;
      }

      id = R.id.tv_radius_3;
      TextView tvRadius3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius3 == null) {
        break missingId;
      }

      id = R.id.tv_radius_4;
      TextView tvRadius4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius4 == null) {
        break missingId;
      }

      id = R.id.tv_radius_5;
      TextView tvRadius5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius5 == null) {
        break missingId;
      }

      id = R.id.tv_radius_6;
      TextView tvRadius6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius6 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new PopupWindowStoreSearchBinding((LinearLayout) rootView, tvAll, tvRadius1, tvRadius2,
          tvRadius3, tvRadius4, tvRadius5, tvRadius6);
    }
    // Only lookup failures reach here. If tv_radius_1 through tv_radius_3 exist but tv_radius_4
    // does not, id still equals R.id.tv_radius_4 and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
