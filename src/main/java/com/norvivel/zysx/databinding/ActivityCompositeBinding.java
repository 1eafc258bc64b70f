/*
 * Holds typed references to the three TextViews of the activity_composite layout under a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind, which looks
 * up each TextView by ID in order and builds the instance only if all three are found; otherwise
 * it throws a NullPointerException naming the first absent ID.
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
 * Final, with a private constructor; instances come only from bind, directly or through inflate.
 */
public final class ActivityCompositeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDestroy;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvWithdraw;

  private ActivityCompositeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDestroy,
      @NonNull TextView tvExchange, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.tvDestroy = tvDestroy;
    this.tvExchange = tvExchange;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompositeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // For example, if tv_destroy is found but tv_exchange is not, the block exits with id equal to
    // R.id.tv_exchange and tv_withdraw is never searched.
    missingId: {
      id = R.id.tv_destroy;
      TextView tvDestroy = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroy == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, and a different
      // root type throws ClassCastException here.
      return new ActivityCompositeBinding((LinearLayout) rootView, tvDestroy, tvExchange,
          tvWithdraw);
    }
    // Turns the saved numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
