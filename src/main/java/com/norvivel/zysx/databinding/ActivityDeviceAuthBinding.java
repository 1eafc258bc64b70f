/*
 * Binds a LinearLayout-rooted layout and its single required TextView, tvRemainNum. inflate
 * inflates the layout detached, optionally adds it to a parent, and calls bind, which finds the
 * TextView under the root or throws an exception naming its ID.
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

public final class ActivityDeviceAuthBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRemainNum;

  private ActivityDeviceAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRemainNum) {
    this.rootView = rootView;
    this.tvRemainNum = tvRemainNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_device_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAuthBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, breaking out of this block always means tv_remain_num was absent, and id
    // still holds its value for the message.
    missingId: {
      id = R.id.tv_remain_num;
      TextView tvRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityDeviceAuthBinding((LinearLayout) rootView, tvRemainNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
