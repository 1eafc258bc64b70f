/*
 * Binds the task center screen's layout to typed fields, with a RefreshLayout as root. inflate
 * builds the tree, optionally attaches it to a parent, and calls bind. bind looks up each required
 * child in declaration order and throws with the resource name of the first one that is absent;
 * otherwise it constructs an instance. As in the store detail binding, the root is exposed twice:
 * getRoot and the public refreshLayout field return the same object.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.DonutProgress;
import com.norvivel.zysx.widget.RefreshLayout;
import com.point.jkyd.R;

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final Button btnDoTask;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DonutProgress donutProgress;

  /**
   * Same object as rootView. bind takes it by casting the root, so it needs no lookup and cannot
   * be reported missing.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskState;

  private ActivityTaskCenterBinding(@NonNull RefreshLayout rootView, @NonNull Button btnDoTask,
      @NonNull FrameLayout container, @NonNull DonutProgress donutProgress,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvRemainTime,
      @NonNull TextView tvReward, @NonNull TextView tvTaskProgress, @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.btnDoTask = btnDoTask;
    this.container = container;
    this.donutProgress = donutProgress;
    this.refreshLayout = refreshLayout;
    this.tvRemainTime = tvRemainTime;
    this.tvReward = tvReward;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the given parent only supplies layout parameters;
    // addView below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The order of checks fixes which id is reported. A layout lacking both donut_progress and
    // tv_reward fails naming donut_progress.
    missingId: {
      id = R.id.btn_do_task;
      Button btnDoTask = ViewBindings.findChildViewById(rootView, id);
      if (btnDoTask == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after btn_do_task, container and donut_progress have been found. If one of those is
      // missing, that is reported first.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      // The rootView and refreshLayout arguments are the same root view, cast twice.
      return new ActivityTaskCenterBinding((RefreshLayout) rootView, btnDoTask, container,
          donutProgress, refreshLayout, tvRemainTime, tvReward, tvTaskProgress, tvTaskState);
    }
    // Reached only through a break; id holds the missing view's int id, which is converted here to
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
