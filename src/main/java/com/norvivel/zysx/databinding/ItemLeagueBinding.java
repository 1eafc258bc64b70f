/*
 * Binds the item_league layout: a LinearLayout root holding one ImageView and ten TextViews. The
 * two inflate overloads inflate the layout and hand the root to bind. bind can also be called on a
 * view inflated elsewhere. bind resolves every child by id in a fixed order and constructs the
 * holder only if all eleven are found. Otherwise it throws with the name of the first missing id.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

/**
 * Every field is final and non-null after construction, so callers can use any of them without
 * null checks for the binding's lifetime.
 */
public final class ItemLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvActiveNumber;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAvailableFans;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalFans;

  @NonNull
  public final TextView tvTotalNumber;

  private ItemLeagueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull TextView tvActiveNumber, @NonNull TextView tvActivity, @NonNull TextView tvAuth,
      @NonNull TextView tvAvailableFans, @NonNull TextView tvLabel, @NonNull TextView tvNickname,
      @NonNull TextView tvPhone, @NonNull TextView tvTime, @NonNull TextView tvTotalFans,
      @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvActiveNumber = tvActiveNumber;
    this.tvActivity = tvActivity;
    this.tvAuth = tvAuth;
    this.tvAvailableFans = tvAvailableFans;
    this.tvLabel = tvLabel;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.tvTotalFans = tvTotalFans;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view unattached and without parent layout params; the caller must add the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Because false is passed, attaching is done
    // separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_league, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null; the null parent is only valid with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the missing view.
    int id;
    // Breaking out of this block means the lookup just assigned to id failed. A successful pass
    // returns from inside, so the throw after the block is reached only on failure. The order of
    // lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_active_number;
      TextView tvActiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_available_fans;
      TextView tvAvailableFans = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableFans == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from an R class in another package. The layout's
      // tv_time view must carry that id for the lookup to succeed.
      id = com.iBookStar.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_fans;
      TextView tvTotalFans = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFans == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemLeagueBinding((LinearLayout) rootView, ivHeader, tvActiveNumber, tvActivity,
          tvAuth, tvAvailableFans, tvLabel, tvNickname, tvPhone, tvTime, tvTotalFans,
          tvTotalNumber);
    }
    // Resolves the failed id to its resource name for the message. Any break leaves id set, so it
    // is never read unassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
