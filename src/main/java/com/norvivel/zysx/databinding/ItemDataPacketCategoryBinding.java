/*
 * Binds item_data_packet_category, a LinearLayout row combining a Button, an AspectImageView and
 * three TextViews. inflate produces the view tree and passes it to bind, which resolves
 * btn_exchange, iv, tv_cost, tv_desc and tv_title by ID in that order. The binding is built only
 * when every lookup succeeds. The first null jumps to an error path that throws a
 * NullPointerException with that view's resource name.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.AspectImageView;
import com.point.jkyd.R;

/**
 * 套餐
 */
public final class ItemDataPacketCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExchange;

  /**
   * Typed as AspectImageView, so the view with ID iv must be of that type. findChildViewById
   * returns a generic result, and a view of another type throws ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final AspectImageView iv;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemDataPacketCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExchange, @NonNull AspectImageView iv, @NonNull TextView tvCost,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.iv = iv;
    this.tvCost = tvCost;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataPacketCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataPacketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so attaching happens through
    // addView below and the same bind path runs either way.
    View root = inflater.inflate(R.layout.item_data_packet_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataPacketCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button btnExchange = ViewBindings.findChildViewById(rootView, R.id.btn_exchange);
      if (btnExchange == null) {
        id = R.id.btn_exchange;
        break missingId;
      }

      AspectImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        id = R.id.iv;
        break missingId;
      }

      TextView tvCost = ViewBindings.findChildViewById(rootView, R.id.tv_cost);
      if (tvCost == null) {
        id = R.id.tv_cost;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ItemDataPacketCategoryBinding((LinearLayout) rootView, btnExchange, iv, tvCost,
          tvDesc, tvTitle);
    }
    // Only the first missing ID is named: a layout missing both tv_cost and tv_title reports
    // tv_cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
