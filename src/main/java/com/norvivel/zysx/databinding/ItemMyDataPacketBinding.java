/*
 * Binds the item_my_data_packet layout, a LinearLayout root with an AspectImageView and two
 * TextViews. Inflating through either overload ends in bind. bind resolves the three children by
 * id and builds the holder only when every one is found. A missing view makes bind throw, naming
 * the first absent id.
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

import com.norvivel.zysx.widget.AspectImageView;
import com.point.jkyd.R;

public final class ItemMyDataPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectImageView iv;

  @NonNull
  public final TextView tvPacketName;

  @NonNull
  public final TextView tvTaskNumber;

  private ItemMyDataPacketBinding(@NonNull LinearLayout rootView, @NonNull AspectImageView iv,
      @NonNull TextView tvPacketName, @NonNull TextView tvTaskNumber) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvPacketName = tvPacketName;
    this.tvTaskNumber = tvTaskNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDataPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDataPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because false is passed. The root is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_data_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDataPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv;
      // The view with id iv must be an AspectImageView. A view of another type would throw
      // ClassCastException here instead of the missing-view error.
      AspectImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      TextView tvPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_task_number;
      TextView tvTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root must be a LinearLayout for the
      // cast.
      return new ItemMyDataPacketBinding((LinearLayout) rootView, iv, tvPacketName, tvTaskNumber);
    }
    // id holds the lookup that failed. For example, a missing tv_task_number reports that name
    // after both earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
