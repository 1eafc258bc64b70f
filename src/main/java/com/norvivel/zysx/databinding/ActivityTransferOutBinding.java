/*
 * Binds the activity_transfer_out layout to typed fields, so callers reach its button, edit field
 * and five text views without repeated findViewById calls. Callers either use an inflate method,
 * which inflates the layout and hands the new root to bind, or pass a root they already inflated
 * straight to bind. bind looks up every required id in a fixed order and builds the object only
 * when all of them are found, so every public field is non-null once an instance exists.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

public final class ActivityTransferOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeRate;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvRealNum;

  private ActivityTransferOutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etNumber, @NonNull TextView tvBalance, @NonNull TextView tvFee,
      @NonNull TextView tvFeeRate, @NonNull TextView tvLimit, @NonNull TextView tvRealNum) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etNumber = etNumber;
    this.tvBalance = tvBalance;
    this.tvFee = tvFee;
    this.tvFeeRate = tvFeeRate;
    this.tvLimit = tvLimit;
    this.tvRealNum = tvRealNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which bind
    // needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_transfer_out, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found: if et_number is absent, btn_sure passes and the block exits with id equal to
    // R.id.et_number.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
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

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_real_num;
      TextView tvRealNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityTransferOutBinding((LinearLayout) rootView, btnSure, etNumber, tvBalance,
          tvFee, tvFeeRate, tvLimit, tvRealNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
