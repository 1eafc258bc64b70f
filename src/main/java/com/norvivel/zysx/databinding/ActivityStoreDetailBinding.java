/*
 * Ties the store detail screen's layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name; otherwise it builds an instance holding every view. The root must be a
 * RefreshLayout, and it is stored twice: as the private root returned by getRoot and as the public
 * layoutRefresh field. All fields are final and set once in the constructor.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.AspectImageView;
import com.norvivel.zysx.widget.RefreshLayout;
import com.norvivel.zysx.widget.StarView;
import com.point.jkyd.R;

public final class ActivityStoreDetailBinding implements ViewBinding {
  /**
   * Top of the view tree, returned by getRoot. bind obtains it by casting the View it is given, so
   * a layout whose root is not a RefreshLayout fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final AspectImageView ivStore;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, not by an id search,
   * so it can never be reported missing.
   */
  @NonNull
  public final RefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewLabels;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNavigate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final StarView viewStar;

  private ActivityStoreDetailBinding(@NonNull RefreshLayout rootView,
      @NonNull AspectImageView ivStore, @NonNull RefreshLayout layoutRefresh,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewLabels,
      @NonNull TextView tvAddress, @NonNull TextView tvDetailAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvNavigate, @NonNull TextView tvPhone,
      @NonNull TextView tvScore, @NonNull TextView tvState, @NonNull StarView viewStar) {
    this.rootView = rootView;
    this.ivStore = ivStore;
    this.layoutRefresh = layoutRefresh;
    this.recyclerView = recyclerView;
    this.recyclerViewLabels = recyclerViewLabels;
    this.tvAddress = tvAddress;
    this.tvDetailAddress = tvDetailAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvNavigate = tvNavigate;
    this.tvPhone = tvPhone;
    this.tvScore = tvScore;
    this.tvState = tvState;
    this.viewStar = viewStar;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. Attaching is
    // done separately below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Checks run in the order the views are listed, so when several are absent only the first is
    // reported. For example, with tv_name and tv_phone both missing, the message names tv_name.
    missingId: {
      id = R.id.iv_store;
      // findChildViewById searches the root's children and their descendants, so the root's own id
      // is never matched here.
      AspectImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      RefreshLayout layoutRefresh = (RefreshLayout) rootView;

      // This id comes from a different package's R class than the others; the search matches
      // whatever child carries that integer id.
      id = com.meishu.sdk.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_labels;
      RecyclerView recyclerViewLabels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLabels == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_navigate;
      TextView tvNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_star;
      StarView viewStar = ViewBindings.findChildViewById(rootView, id);
      if (viewStar == null) {
        break missingId;
      }

      return new ActivityStoreDetailBinding((RefreshLayout) rootView, ivStore, layoutRefresh,
          recyclerView, recyclerViewLabels, tvAddress, tvDetailAddress, tvDistance, tvName,
          tvNavigate, tvPhone, tvScore, tvState, viewStar);
    }
    // Turns the int id of the first missing view into its full resource name for the message, in
    // the form package:id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
