/*
 * Binds an image, a progress bar and a retry text view that the layout adds straight into a
 * caller-supplied parent. inflate attaches the layout's content to parent and then binds parent
 * itself, so getRoot returns that parent rather than a newly created view. bind checks the three
 * ids in order and throws on the first one it cannot find among the root's descendants.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

import java.util.Objects;

public final class LayoutVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvRetry;

  private LayoutVerificationCodeBinding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull ProgressBar progress, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.iv = iv;
    this.progress = progress;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload because without a parent there would be no root to bind, so
    // a null parent fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_verification_code, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new LayoutVerificationCodeBinding(rootView, iv, progress, tvRetry);
    }
    // Reached only through a break; getResourceName turns the failing id, for example
    // R.id.progress, into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
