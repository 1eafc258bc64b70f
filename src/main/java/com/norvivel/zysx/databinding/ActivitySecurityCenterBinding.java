/*
 * Wraps the activity_security_center layout, whose root is a LinearLayout, and holds typed
 * references to its two TextViews. Both inflate overloads inflate that layout and pass it to bind,
 * which can also wrap a tree that is already inflated. bind requires both children and throws,
 * naming the first missing id.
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

public final class ActivitySecurityCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModifyDealPassword;

  @NonNull
  public final TextView tvModifyLoginPassword;

  /**
   * Private, so instances come only from bind, after both lookups have returned views.
   */
  private ActivitySecurityCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvModifyDealPassword, @NonNull TextView tvModifyLoginPassword) {
    this.rootView = rootView;
    this.tvModifyDealPassword = tvModifyDealPassword;
    this.tvModifyLoginPassword = tvModifyLoginPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to build params from,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the LinearLayout root rather than the parent, which inflate
    // would return if it attached.
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_modify_deal_password is missing, id still holds it and the second lookup never runs.
    // Even when both views are absent, only the first is reported.
    missingId: {
      id = R.id.tv_modify_deal_password;
      TextView tvModifyDealPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDealPassword == null) {
        break missingId;
      }

      id = R.id.tv_modify_login_password;
      TextView tvModifyLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyLoginPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivitySecurityCenterBinding((LinearLayout) rootView, tvModifyDealPassword,
          tvModifyLoginPassword);
    }
    // Reached only by break. It reports the missing view by resource name rather than by integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
