/*
 * Gives a popup's LinearLayout root and four text views as fields. Either inflate overload builds
 * the view tree and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. Lookups go in a fixed order, and the first absent id ends the search with a
 * NullPointerException naming it, so a partly filled binding is never returned.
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

public final class PopupWindowPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdBrowse;

  @NonNull
  public final TextView tvArticleReading;

  @NonNull
  public final TextView tvNovelReading;

  @NonNull
  public final TextView tvVideoCount;

  private PopupWindowPointBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdBrowse,
      @NonNull TextView tvArticleReading, @NonNull TextView tvNovelReading,
      @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.tvAdBrowse = tvAdBrowse;
    this.tvArticleReading = tvArticleReading;
    this.tvNovelReading = tvNovelReading;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params; the explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_ad_browse;
      TextView tvAdBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBrowse == null) {
        break missingId;
      }

      id = R.id.tv_article_reading;
      TextView tvArticleReading = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleReading == null) {
        break missingId;
      }

      id = R.id.tv_novel_reading;
      TextView tvNovelReading = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelReading == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new PopupWindowPointBinding((LinearLayout) rootView, tvAdBrowse, tvArticleReading,
          tvNovelReading, tvVideoCount);
    }
    // If the first three lookups succeed and tv_video_count fails, id still holds that id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
