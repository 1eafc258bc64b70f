/*
 * Binds an image view, a DonutProgress and a reward text view for a countdown layout that is
 * inflated straight into an existing parent. inflate attaches the content to parent and binds
 * parent itself, so the binding owns no separate root view and getRoot hands back that parent.
 * Lookups in bind run in a fixed order, and the first absent id ends them with a
 * NullPointerException.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.DonutProgress;
import com.point.jkyd.R;

import java.util.Objects;

public final class ViewCountdownVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final DonutProgress progress;

  @NonNull
  public final TextView tvReward;

  private ViewCountdownVideoBinding(@NonNull View rootView, @NonNull ImageView ivRedPack,
      @NonNull DonutProgress progress, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivRedPack = ivRedPack;
    this.progress = progress;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the two-argument inflate would otherwise have nothing
    // to attach to and bind nothing to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_countdown_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCountdownVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_red_pack;
      ImageView ivRedPack = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPack == null) {
        break missingId;
      }

      id = R.id.progress;
      DonutProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new ViewCountdownVideoBinding(rootView, ivRedPack, progress, tvReward);
    }
    // id holds the last id tried, so a missing tv_reward leaves it at R.id.tv_reward for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
