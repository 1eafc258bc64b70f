/*
 * Binds the item_league_point layout, a LinearLayout root with one ImageView and three TextViews.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves the four
 * children by id in order and builds the holder only when all four exist. Otherwise it throws,
 * naming the first id it could not find.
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

public final class ItemLeaguePointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvAvailablePoint;

  @NonNull
  public final TextView tvLockPoint;

  @NonNull
  public final TextView tvPointName;

  private ItemLeaguePointBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull TextView tvAvailablePoint, @NonNull TextView tvLockPoint,
      @NonNull TextView tvPointName) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvAvailablePoint = tvAvailablePoint;
    this.tvLockPoint = tvLockPoint;
    this.tvPointName = tvPointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaguePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither sized by nor added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaguePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false gives the root the parent's layout params without
    // attaching it. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_league_point, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaguePointBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the missing view.
    int id;
    // Lookups run in fixed order, and the first null breaks out with id still holding that lookup.
    // For example, a missing tv_lock_point stops the search before tv_point_name and reports
    // tv_lock_point.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_available_point;
      TextView tvAvailablePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoint == null) {
        break missingId;
      }

      id = R.id.tv_lock_point;
      TextView tvLockPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLockPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires a LinearLayout root.
      return new ItemLeaguePointBinding((LinearLayout) rootView, ivNext, tvAvailablePoint,
          tvLockPoint, tvPointName);
    }
    // Converts the failed id to its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
