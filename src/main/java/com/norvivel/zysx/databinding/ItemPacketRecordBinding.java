/*
 * Binds the item_packet_record layout, a LinearLayout root holding five TextViews. The inflate
 * overloads inflate the layout and pass the root to bind, which can also wrap an already inflated
 * view. bind looks up the five children by id in a fixed order. It constructs the holder only if
 * all are found and otherwise throws with the first missing id.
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

public final class ItemPacketRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStartTime;

  private ItemPacketRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActivity,
      @NonNull TextView tvDays, @NonNull TextView tvEndTime, @NonNull TextView tvOrderId,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvActivity = tvActivity;
    this.tvDays = tvDays;
    this.tvEndTime = tvEndTime;
    this.tvOrderId = tvOrderId;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_packet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPacketRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the missing view.
    int id;
    // Success returns from inside the block, so falling out of it always means a lookup returned
    // null. id then names that lookup. For example, if tv_end_time and tv_order_id are both
    // absent, only tv_end_time is reported, because the search stops there.
    missingId: {
      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ItemPacketRecordBinding((LinearLayout) rootView, tvActivity, tvDays, tvEndTime,
          tvOrderId, tvStartTime);
    }
    // Maps the failed numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
