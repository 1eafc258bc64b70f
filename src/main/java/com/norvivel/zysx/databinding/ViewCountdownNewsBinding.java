/*
 * Binds an image view, a DonutProgress and a reward text view that the layout places directly into
 * a supplied parent. inflate adds the layout's content to parent and then binds parent, so getRoot
 * returns the caller's parent and the three views are found among its descendants. bind resolves
 * the ids in a fixed order and throws on the first one missing.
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

public final class ViewCountdownNewsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final DonutProgress progress;

  @NonNull
  public final TextView tvReward;

  private ViewCountdownNewsBinding(@NonNull View rootView, @NonNull ImageView ivRedPack,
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
  public static ViewCountdownNewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because it becomes the binding's root; null fails here with the
    // message parent rather than deeper in the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_countdown_news, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCountdownNewsBinding bind(@NonNull View rootView) {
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

      return new ViewCountdownNewsBinding(rootView, ivRedPack, progress, tvReward);
    }
    // Reached only through a break; an absent progress view, for example, leaves id at
    // R.id.progress, which getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
