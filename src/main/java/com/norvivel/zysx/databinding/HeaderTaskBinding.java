/*
 * Binds the header_task layout: a LinearLayout root and three required TextViews with the IDs
 * tv_active_days, tv_earned_income and tv_task_number. Both inflate overloads pass the inflated
 * view to bind, which resolves the TextViews by ID. bind either constructs the binding or throws
 * on the first absent one. The fields are final and set once in the private constructor, so a
 * binding keeps the views it was created with.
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

/**
 * 任务头部
 */
public final class HeaderTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActiveDays;

  @NonNull
  public final TextView tvEarnedIncome;

  @NonNull
  public final TextView tvTaskNumber;

  private HeaderTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActiveDays,
      @NonNull TextView tvEarnedIncome, @NonNull TextView tvTaskNumber) {
    this.rootView = rootView;
    this.tvActiveDays = tvActiveDays;
    this.tvEarnedIncome = tvEarnedIncome;
    this.tvTaskNumber = tvTaskNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTaskBinding bind(@NonNull View rootView) {
    // id is assigned only on the paths that break out of missingId, and those are the only paths
    // that reach the throw below.
    int id;
    missingId: {
      TextView tvActiveDays = ViewBindings.findChildViewById(rootView, R.id.tv_active_days);
      if (tvActiveDays == null) {
        id = R.id.tv_active_days;
        break missingId;
      }

      TextView tvEarnedIncome = ViewBindings.findChildViewById(rootView, R.id.tv_earned_income);
      if (tvEarnedIncome == null) {
        id = R.id.tv_earned_income;
        break missingId;
      }

      TextView tvTaskNumber = ViewBindings.findChildViewById(rootView, R.id.tv_task_number);
      if (tvTaskNumber == null) {
        id = R.id.tv_task_number;
        break missingId;
      }

      return new HeaderTaskBinding((LinearLayout) rootView, tvActiveDays, tvEarnedIncome,
          tvTaskNumber);
    }
    // For example, a layout lacking tv_earned_income fails after tv_active_days is found, with a
    // message ending in id/tv_earned_income.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
