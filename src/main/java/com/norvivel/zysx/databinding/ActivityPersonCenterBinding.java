/*
 * Wraps the activity_person_center layout, whose root is a ScrollView, and holds typed references
 * to thirteen children: an ImageView, a ShapeableImageView, three LinearLayout containers and
 * eight TextViews. Instances come from the inflate overloads or from bind on a view that is
 * already inflated, and every path ends in bind. bind resolves the thirteen children by id in a
 * fixed order, then either hands them to the private constructor or throws, naming the first one
 * absent. Because the fields are final and public, callers read the views directly and never look
 * them up again.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.point.jkyd.R;

public final class ActivityPersonCenterBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot() as a ScrollView, so callers get the concrete root type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivAddress;

  /**
   * Declared as the Material ShapeableImageView, so bind throws ClassCastException if the view
   * under iv_header is a plain ImageView rather than that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutInviteCode;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComposite;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSharerNickname;

  @NonNull
  public final TextView tvSharerPhone;

  /**
   * Private, so every instance comes from bind, after all thirteen lookups have returned non-null
   * views.
   */
  private ActivityPersonCenterBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAddress,
      @NonNull ShapeableImageView ivHeader, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutInviteCode,
      @NonNull TextView tvAddress, @NonNull TextView tvComposite, @NonNull TextView tvInviteCode,
      @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView tvPoint,
      @NonNull TextView tvSharerNickname, @NonNull TextView tvSharerPhone) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivHeader = ivHeader;
    this.layoutAddress = layoutAddress;
    this.layoutHeader = layoutHeader;
    this.layoutInviteCode = layoutInviteCode;
    this.tvAddress = tvAddress;
    this.tvComposite = tvComposite;
    this.tvInviteCode = tvInviteCode;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvPoint = tvPoint;
    this.tvSharerNickname = tvSharerNickname;
    this.tvSharerPhone = tvSharerPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root's layout_ attributes then get no container to build
    // params from, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here because attaching inside inflate would return the parent,
    // while bind needs the ScrollView root. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_person_center, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call, after the
      // layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id at the first view not found. For
    // example, if layout_header is missing, the nine lookups after it are skipped and the
    // exception names layout_header.
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_invite_code;
      LinearLayout layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_composite;
      TextView tvComposite = ViewBindings.findChildViewById(rootView, id);
      if (tvComposite == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_sharer_nickname;
      TextView tvSharerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSharerNickname == null) {
        break missingId;
      }

      id = R.id.tv_sharer_phone;
      TextView tvSharerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSharerPhone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the bound
      // root is not a ScrollView.
      return new ActivityPersonCenterBinding((ScrollView) rootView, ivAddress, ivHeader,
          layoutAddress, layoutHeader, layoutInviteCode, tvAddress, tvComposite, tvInviteCode,
          tvNickname, tvPhone, tvPoint, tvSharerNickname, tvSharerPhone);
    }
    // Reached only by break. getResourceName turns the integer id into its name for the message,
    // so a missing view is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
