/*
 * Binds the item_packet_label layout, whose root is itself a single TextView. Both inflate
 * overloads end in bind, which does no id lookups: the root is the only view. The root and the tv
 * field therefore refer to the same object.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.point.jkyd.R;

public final class ItemPacketLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemPacketLabelBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacketLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the TextView the parent's layout params. Attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.item_packet_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPacketLabelBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a message naming the parameter, before any
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so the layout's top element must be a TextView. Any
    // other type throws ClassCastException.
    TextView tv = (TextView) rootView;

    return new ItemPacketLabelBinding((TextView) rootView, tv);
  }
}
