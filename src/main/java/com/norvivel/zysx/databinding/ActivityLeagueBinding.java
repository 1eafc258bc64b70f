/*
 * Binds the league screen layout to typed fields, including a nested binding for an included title
 * section. inflate builds the tree, and bind resolves each child in order. The include is found as
 * a plain View and wrapped by LayoutTitleBinding.bind before the remaining lookups run. Any absent
 * id ends binding with an exception naming it, so a returned binding has every field set.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

public final class ActivityLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the game screen's container, this one is a child found by id, not the root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * Holds a binding object rather than a view, so the title section's views are reached through
   * that binding.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAvailableFans;

  @NonNull
  public final TextView tvDescFansStatistics;

  @NonNull
  public final TextView tvTotalFans;

  @NonNull
  public final TextView tvTotalNumber;

  private ActivityLeagueBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText etPhoneNum, @NonNull LayoutTitleBinding includeTitle,
      @NonNull TextView tvActivity, @NonNull TextView tvAvailableFans,
      @NonNull TextView tvDescFansStatistics, @NonNull TextView tvTotalFans,
      @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.container = container;
    this.etPhoneNum = etPhoneNum;
    this.includeTitle = includeTitle;
    this.tvActivity = tvActivity;
    this.tvAvailableFans = tvAvailableFans;
    this.tvDescFansStatistics = tvDescFansStatistics;
    this.tvTotalFans = tvTotalFans;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView after inflation, so
    // bind always gets this layout's root.
    View root = inflater.inflate(R.layout.activity_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order, so a missing include_title is reported before any of the text
    // views are checked.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Found as a plain View because the included layout decides the root's class; only its
      // presence is checked here.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // This call sits inside the block, so any exception it throws escapes directly and the
      // missing-view message below is not produced.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_available_fans;
      TextView tvAvailableFans = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableFans == null) {
        break missingId;
      }

      id = R.id.tv_desc_fans_statistics;
      TextView tvDescFansStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFansStatistics == null) {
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

      // Passes the nested binding, not the raw include view, to the constructor, and casts the
      // root to LinearLayout.
      return new ActivityLeagueBinding((LinearLayout) rootView, container, etPhoneNum,
          binding_includeTitle, tvActivity, tvAvailableFans, tvDescFansStatistics, tvTotalFans,
          tvTotalNumber);
    }
    // id still holds the failed id, because every exit from the block other than the return is a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
