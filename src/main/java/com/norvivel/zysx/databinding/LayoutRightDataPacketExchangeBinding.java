/*
 * Binds layout_right_data_packet_exchange, whose single TextView is both the root and
 * tvExchangeRecord. Both inflate overloads produce the view and delegate to bind. bind rejects
 * null and casts the root for each field, so changing the text through either reference changes
 * the same view.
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

public final class LayoutRightDataPacketExchangeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvExchangeRecord;

  private LayoutRightDataPacketExchangeBinding(@NonNull TextView rootView,
      @NonNull TextView tvExchangeRecord) {
    this.rootView = rootView;
    this.tvExchangeRecord = tvExchangeRecord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightDataPacketExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightDataPacketExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. If attachToParent is true, the caller must also
    // pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_right_data_packet_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightDataPacketExchangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The exchange-record view is taken from the root itself instead of being looked up by ID. A
    // non-TextView root throws ClassCastException.
    TextView tvExchangeRecord = (TextView) rootView;

    return new LayoutRightDataPacketExchangeBinding((TextView) rootView, tvExchangeRecord);
  }
}
