/*
 * Gives typed access to layout_slide, a LinearLayout root containing one MarqueeLayout exposed as
 * myMarquee. Both inflate overloads build the tree and delegate to bind. bind looks up the marquee
 * among the root's children and throws a NullPointerException naming my_marquee if it is not
 * found.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.MarqueeLayout;
import com.point.jkyd.R;

public final class LayoutSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeLayout myMarquee;

  private LayoutSlideBinding(@NonNull LinearLayout rootView, @NonNull MarqueeLayout myMarquee) {
    this.rootView = rootView;
    this.myMarquee = myMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is done separately, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID left in id.
    int id;
    // With one required child, the only ID this block can leave in id on a break is my_marquee.
    missingId: {
      id = R.id.my_marquee;
      MarqueeLayout myMarquee = ViewBindings.findChildViewById(rootView, id);
      if (myMarquee == null) {
        break missingId;
      }

      return new LayoutSlideBinding((LinearLayout) rootView, myMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
