/*
 * Binds fourteen views of a LinearLayout-rooted layout, namely three Buttons, an AspectImageView,
 * a nested LinearLayout, a RecyclerView and eight TextViews, to public final fields. Screen code
 * gets an instance from inflate, which inflates the layout and delegates to bind, or from bind on
 * an existing view. bind resolves the views one by one in field order and stops at the first
 * absent one with an exception, so no instance exists with a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.AspectImageView;
import com.point.jkyd.R;

public final class ActivityDataPacketExchangeBinding implements ViewBinding {

  /**
   * Returned by getRoot; not looked up by ID like the other views but cast from the view passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExchangeByGm;

  @NonNull
  public final Button btnExchangeByGy;

  @NonNull
  public final Button btnNovice;

  @NonNull
  public final AspectImageView ivDataPacket;

  @NonNull
  public final LinearLayout layoutExchange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDayOutput;

  @NonNull
  public final TextView tvDayOutputTitle;

  @NonNull
  public final TextView tvLimitBuyNum;

  @NonNull
  public final TextView tvPacketName;

  @NonNull
  public final TextView tvTotalOutput;

  @NonNull
  public final TextView tvTotalProduceTitle;

  /**
   * Private so instances come only from bind after every view has been found; arguments follow the
   * same order as the lookups.
   */
  private ActivityDataPacketExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExchangeByGm, @NonNull Button btnExchangeByGy, @NonNull Button btnNovice,
      @NonNull AspectImageView ivDataPacket, @NonNull LinearLayout layoutExchange,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCost, @NonNull TextView tvCycle,
      @NonNull TextView tvDayOutput, @NonNull TextView tvDayOutputTitle,
      @NonNull TextView tvLimitBuyNum, @NonNull TextView tvPacketName,
      @NonNull TextView tvTotalOutput, @NonNull TextView tvTotalProduceTitle) {
    this.rootView = rootView;
    this.btnExchangeByGm = btnExchangeByGm;
    this.btnExchangeByGy = btnExchangeByGy;
    this.btnNovice = btnNovice;
    this.ivDataPacket = ivDataPacket;
    this.layoutExchange = layoutExchange;
    this.recyclerView = recyclerView;
    this.tvCost = tvCost;
    this.tvCycle = tvCycle;
    this.tvDayOutput = tvDayOutput;
    this.tvDayOutputTitle = tvDayOutputTitle;
    this.tvLimitBuyNum = tvLimitBuyNum;
    this.tvPacketName = tvPacketName;
    this.tvTotalOutput = tvTotalOutput;
    this.tvTotalProduceTitle = tvTotalProduceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataPacketExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataPacketExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // layout root; attachment, when asked for, happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_data_packet_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataPacketExchangeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the ID the error message
    // reports.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks to the code after it and
    // skips the rest, while full success returns from inside.
    missingId: {
      id = R.id.btn_exchange_by_gm;
      // findChildViewById searches the views under rootView and returns null when nothing matches,
      // which sends control to the exception.
      Button btnExchangeByGm = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeByGm == null) {
        break missingId;
      }

      id = R.id.btn_exchange_by_gy;
      Button btnExchangeByGy = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeByGy == null) {
        break missingId;
      }

      id = R.id.btn_novice;
      Button btnNovice = ViewBindings.findChildViewById(rootView, id);
      if (btnNovice == null) {
        break missingId;
      }

      id = R.id.iv_data_packet;
      AspectImageView ivDataPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivDataPacket == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      LinearLayout layoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = com.meishu.sdk.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_day_output;
      TextView tvDayOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOutput == null) {
        break missingId;
      }

      id = R.id.tv_day_output_title;
      TextView tvDayOutputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOutputTitle == null) {
        break missingId;
      }

      id = R.id.tv_limit_buy_num;
      TextView tvLimitBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      TextView tvPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_total_output;
      TextView tvTotalOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutput == null) {
        break missingId;
      }

      id = R.id.tv_total_produce_title;
      TextView tvTotalProduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProduceTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root is cast to LinearLayout, so
      // a layout with another root type fails here with ClassCastException.
      return new ActivityDataPacketExchangeBinding((LinearLayout) rootView, btnExchangeByGm,
          btnExchangeByGy, btnNovice, ivDataPacket, layoutExchange, recyclerView, tvCost, tvCycle,
          tvDayOutput, tvDayOutputTitle, tvLimitBuyNum, tvPacketName, tvTotalOutput,
          tvTotalProduceTitle);
    }
    // Converts the numeric ID into its resource name for the message; if tv_cost were absent, the
    // first six lookups pass, id holds the tv_cost ID, and the exception names tv_cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
