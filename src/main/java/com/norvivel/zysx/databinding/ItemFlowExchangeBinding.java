/*
 * Builds a typed holder for the views of the item_flow_exchange layout, which has a LinearLayout
 * root and seven TextViews. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated view to bind. Both paths end in bind, which looks up each child by
 * id and fills the final fields once. After construction the fields give direct access to the
 * views, so no further findViewById calls are needed.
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

public final class ItemFlowExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFromCoin;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvToCoin;

  private ItemFlowExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvDeduction, @NonNull TextView tvFee, @NonNull TextView tvFromCoin,
      @NonNull TextView tvOrderId, @NonNull TextView tvRate, @NonNull TextView tvToCoin) {
    this.rootView = rootView;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDeduction = tvDeduction;
    this.tvFee = tvFee;
    this.tvFromCoin = tvFromCoin;
    this.tvOrderId = tvOrderId;
    this.tvRate = tvRate;
    this.tvToCoin = tvToCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params from a container
    // until one is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root with the parent's
    // layout params without adding it. Adding is then left to the explicit addView below, so
    // attaching happens at most once.
    View root = inflater.inflate(R.layout.item_flow_exchange, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws. The one-argument
      // inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the missing view.
    int id;
    // The labelled block is left only through a break, because success returns from inside it.
    // Code after the block therefore runs only when a view is missing, and id still holds the
    // failed lookup. Lookups stop at the first miss. For example, if tv_fee is absent, id is
    // R.id.tv_fee and tv_from_coin onward are never searched.
    missingId: {
      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_deduction;
      TextView tvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_from_coin;
      TextView tvFromCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCoin == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_to_coin;
      TextView tvToCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvToCoin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemFlowExchangeBinding((LinearLayout) rootView, tvArrivalTime, tvDeduction, tvFee,
          tvFromCoin, tvOrderId, tvRate, tvToCoin);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
