/*
 * Holds typed references to the views of the activity_coin layout: point text views, a run of
 * LinearLayout rows, and the dividers between them, all under a ScrollView root. The inflate
 * overloads build that view tree, attach it to a parent if asked, and hand the root to bind. bind
 * looks up each required child by ID in a fixed order and passes them all to the private
 * constructor. If any ID is absent, bind throws a NullPointerException naming that ID, so an
 * instance exists only with every field filled. All fields are final, so one instance belongs to
 * one inflated tree.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.Divider;
import com.point.jkyd.R;

/**
 * Final, with only a private constructor, so bind, directly or through inflate, is the one way to
 * get an instance; getRoot lets callers handle it through the ViewBinding interface.
 */
public final class ActivityCoinBinding implements ViewBinding {
  /**
   * bind fills this by casting the given view to ScrollView, which throws ClassCastException if
   * the layout root is another type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Some dividers are typed as plain View and others as Divider. Each field type must match the
   * view the layout has at that ID, because bind assigns each lookup result straight to a variable
   * of this type.
   */
  @NonNull
  public final View dividerExchange;

  @NonNull
  public final View dividerExchangeToGss;

  @NonNull
  public final View dividerFreeze;

  @NonNull
  public final Divider dividerShop;

  @NonNull
  public final Divider dividerStore;

  @NonNull
  public final View dividerTransferOut;

  @NonNull
  public final Divider dividerTravel;

  /**
   * These LinearLayout rows and the three TextViews below are all required; bind builds nothing
   * unless each one is found.
   */
  @NonNull
  public final LinearLayout layoutExchange;

  @NonNull
  public final LinearLayout layoutExchangeToGss;

  @NonNull
  public final LinearLayout layoutFlow;

  @NonNull
  public final LinearLayout layoutFreeze;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutShop;

  @NonNull
  public final LinearLayout layoutStore;

  @NonNull
  public final LinearLayout layoutTransferOut;

  @NonNull
  public final LinearLayout layoutTravel;

  @NonNull
  public final TextView tvLockPoint;

  @NonNull
  public final TextView tvLockWarehousePoint;

  @NonNull
  public final TextView tvPoint;

  /**
   * Only stores references. bind has already checked every child for null before calling this.
   */
  private ActivityCoinBinding(@NonNull ScrollView rootView, @NonNull View dividerExchange,
      @NonNull View dividerExchangeToGss, @NonNull View dividerFreeze,
      @NonNull Divider dividerShop, @NonNull Divider dividerStore, @NonNull View dividerTransferOut,
      @NonNull Divider dividerTravel, @NonNull LinearLayout layoutExchange,
      @NonNull LinearLayout layoutExchangeToGss, @NonNull LinearLayout layoutFlow,
      @NonNull LinearLayout layoutFreeze, @NonNull LinearLayout layoutPoint,
      @NonNull LinearLayout layoutShop, @NonNull LinearLayout layoutStore,
      @NonNull LinearLayout layoutTransferOut, @NonNull LinearLayout layoutTravel,
      @NonNull TextView tvLockPoint, @NonNull TextView tvLockWarehousePoint,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.dividerExchange = dividerExchange;
    this.dividerExchangeToGss = dividerExchangeToGss;
    this.dividerFreeze = dividerFreeze;
    this.dividerShop = dividerShop;
    this.dividerStore = dividerStore;
    this.dividerTransferOut = dividerTransferOut;
    this.dividerTravel = dividerTravel;
    this.layoutExchange = layoutExchange;
    this.layoutExchangeToGss = layoutExchangeToGss;
    this.layoutFlow = layoutFlow;
    this.layoutFreeze = layoutFreeze;
    this.layoutPoint = layoutPoint;
    this.layoutShop = layoutShop;
    this.layoutStore = layoutStore;
    this.layoutTransferOut = layoutTransferOut;
    this.layoutTravel = layoutTravel;
    this.tvLockPoint = tvLockPoint;
    this.tvLockWarehousePoint = tvLockWarehousePoint;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and stays detached.
   */
  @NonNull
  public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so the inflater uses parent only to build the root's
    // LayoutParams; attaching, if requested, happens next through addView.
    View root = inflater.inflate(R.layout.activity_coin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails and throws, the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id names the view that was not found.
    // For example, if divider_exchange and divider_exchange_to_gss are found but divider_freeze is
    // not, control leaves with id equal to R.id.divider_freeze, and the later IDs are never
    // searched.
    missingId: {
      id = R.id.divider_exchange;
      View dividerExchange = ViewBindings.findChildViewById(rootView, id);
      if (dividerExchange == null) {
        break missingId;
      }

      id = R.id.divider_exchange_to_gss;
      View dividerExchangeToGss = ViewBindings.findChildViewById(rootView, id);
      if (dividerExchangeToGss == null) {
        break missingId;
      }

      id = R.id.divider_freeze;
      View dividerFreeze = ViewBindings.findChildViewById(rootView, id);
      if (dividerFreeze == null) {
        break missingId;
      }

      id = R.id.divider_shop;
      // The lookup is generic, so the result is cast to Divider on assignment; a view of another
      // class at this ID throws ClassCastException here rather than NullPointerException.
      Divider dividerShop = ViewBindings.findChildViewById(rootView, id);
      if (dividerShop == null) {
        break missingId;
      }

      id = R.id.divider_store;
      Divider dividerStore = ViewBindings.findChildViewById(rootView, id);
      if (dividerStore == null) {
        break missingId;
      }

      id = R.id.divider_transfer_out;
      View dividerTransferOut = ViewBindings.findChildViewById(rootView, id);
      if (dividerTransferOut == null) {
        break missingId;
      }

      id = R.id.divider_travel;
      Divider dividerTravel = ViewBindings.findChildViewById(rootView, id);
      if (dividerTravel == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      LinearLayout layoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.layout_exchange_to_gss;
      LinearLayout layoutExchangeToGss = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangeToGss == null) {
        break missingId;
      }

      id = R.id.layout_flow;
      LinearLayout layoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlow == null) {
        break missingId;
      }

      id = R.id.layout_freeze;
      LinearLayout layoutFreeze = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeze == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layout_shop;
      LinearLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.layout_store;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layout_transfer_out;
      LinearLayout layoutTransferOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferOut == null) {
        break missingId;
      }

      id = R.id.layout_travel;
      LinearLayout layoutTravel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravel == null) {
        break missingId;
      }

      id = R.id.tv_lock_point;
      TextView tvLockPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLockPoint == null) {
        break missingId;
      }

      id = R.id.tv_lock_warehouse_point;
      TextView tvLockWarehousePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLockWarehousePoint == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast of the root to ScrollView is
      // checked only now, after the child lookups.
      return new ActivityCoinBinding((ScrollView) rootView, dividerExchange, dividerExchangeToGss,
          dividerFreeze, dividerShop, dividerStore, dividerTransferOut, dividerTravel,
          layoutExchange, layoutExchangeToGss, layoutFlow, layoutFreeze, layoutPoint, layoutShop,
          layoutStore, layoutTransferOut, layoutTravel, tvLockPoint, tvLockWarehousePoint, tvPoint);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the error message
    // shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
