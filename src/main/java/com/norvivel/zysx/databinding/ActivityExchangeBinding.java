/*
 * Gives typed, direct access to the views of the exchange screen layout, so callers need no
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds every required child by id in a fixed order and either returns a new binding or throws,
 * naming the first id it could not find. The constructor is private and called only from bind, so
 * every public field is set once and holds a non-null view for the life of the binding.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.LoadingButton;
import com.point.jkyd.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the root is a
 * LinearLayout because bind casts the view it is given to that class.
 */
public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnCancel;

  @NonNull
  public final LoadingButton btnSure;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final LinearLayout layoutRealExchange;

  @NonNull
  public final LinearLayout layoutRealSpend;

  @NonNull
  public final LinearLayout layoutReferencePrice;

  @NonNull
  public final LinearLayout layoutWithdrawRate;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDescQueue;

  @NonNull
  public final TextView tvDescTransferOut;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeRate;

  @NonNull
  public final TextView tvGssFee;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvRealExchange;

  @NonNull
  public final TextView tvRealNum;

  @NonNull
  public final TextView tvReferencePrice;

  @NonNull
  public final TextView tvWithdrawFeeRate;

  @NonNull
  public final TextView tvWithdrawFeeRateType;

  /**
   * Only stores its arguments and checks nothing, which is why bind must confirm every view before
   * calling it.
   */
  private ActivityExchangeBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton btnCancel,
      @NonNull LoadingButton btnSure, @NonNull EditText etNumber,
      @NonNull LinearLayout layoutRealExchange, @NonNull LinearLayout layoutRealSpend,
      @NonNull LinearLayout layoutReferencePrice, @NonNull LinearLayout layoutWithdrawRate,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull TextView tvBalance,
      @NonNull TextView tvDescQueue, @NonNull TextView tvDescTransferOut, @NonNull TextView tvFee,
      @NonNull TextView tvFeeRate, @NonNull TextView tvGssFee, @NonNull TextView tvLimit,
      @NonNull TextView tvRealExchange, @NonNull TextView tvRealNum,
      @NonNull TextView tvReferencePrice, @NonNull TextView tvWithdrawFeeRate,
      @NonNull TextView tvWithdrawFeeRateType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etNumber = etNumber;
    this.layoutRealExchange = layoutRealExchange;
    this.layoutRealSpend = layoutRealSpend;
    this.layoutReferencePrice = layoutReferencePrice;
    this.layoutWithdrawRate = layoutWithdrawRate;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvBalance = tvBalance;
    this.tvDescQueue = tvDescQueue;
    this.tvDescTransferOut = tvDescTransferOut;
    this.tvFee = tvFee;
    this.tvFeeRate = tvFeeRate;
    this.tvGssFee = tvGssFee;
    this.tvLimit = tvLimit;
    this.tvRealExchange = tvRealExchange;
    this.tvRealNum = tvRealNum;
    this.tvReferencePrice = tvReferencePrice;
    this.tvWithdrawFeeRate = tvWithdrawFeeRate;
    this.tvWithdrawFeeRateType = tvWithdrawFeeRateType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true: a given parent still
    // supplies layout params for the root, attaching is done just below by addView, and so bind
    // always receives this layout's own root view.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block gives one exit for every failed lookup: each break leaves id holding the
    // id that failed, and only the final return avoids the code after the block. For example, if
    // btn_cancel is found but btn_sure is not, the block is left at the second check with id set
    // to R.id.btn_sure, and no later id is tried.
    missingId: {
      id = R.id.btn_cancel;
      // The result is assigned to a LoadingButton local, so if the layout gives this id to a view
      // of another class, the assignment throws ClassCastException rather than the missing-view
      // error below.
      LoadingButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      LoadingButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.layout_real_exchange;
      LinearLayout layoutRealExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealExchange == null) {
        break missingId;
      }

      id = R.id.layout_real_spend;
      LinearLayout layoutRealSpend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealSpend == null) {
        break missingId;
      }

      id = R.id.layout_reference_price;
      LinearLayout layoutReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferencePrice == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_rate;
      LinearLayout layoutWithdrawRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawRate == null) {
        break missingId;
      }

      // ll_1 and ll_2 are checked like every other view, so removing either from the layout makes
      // bind throw.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_desc_queue;
      TextView tvDescQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescQueue == null) {
        break missingId;
      }

      id = R.id.tv_desc_transfer_out;
      TextView tvDescTransferOut = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTransferOut == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_rate;
      TextView tvFeeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeRate == null) {
        break missingId;
      }

      id = R.id.tv_gss_fee;
      TextView tvGssFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGssFee == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_real_exchange;
      TextView tvRealExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvRealExchange == null) {
        break missingId;
      }

      id = R.id.tv_real_num;
      TextView tvRealNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNum == null) {
        break missingId;
      }

      id = R.id.tv_reference_price;
      TextView tvReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencePrice == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_fee_rate;
      TextView tvWithdrawFeeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawFeeRate == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_fee_rate_type;
      TextView tvWithdrawFeeRateType = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawFeeRateType == null) {
        break missingId;
      }

      // Casts the root itself to LinearLayout; a layout whose root is another class passes every
      // lookup above and then fails here with ClassCastException.
      return new ActivityExchangeBinding((LinearLayout) rootView, btnCancel, btnSure, etNumber,
          layoutRealExchange, layoutRealSpend, layoutReferencePrice, layoutWithdrawRate, ll1, ll2,
          tvBalance, tvDescQueue, tvDescTransferOut, tvFee, tvFeeRate, tvGssFee, tvLimit,
          tvRealExchange, tvRealNum, tvReferencePrice, tvWithdrawFeeRate, tvWithdrawFeeRateType);
    }
    // Reached only through a break, so id is the last one assigned, which is the one that failed;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, before any field
    // could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
