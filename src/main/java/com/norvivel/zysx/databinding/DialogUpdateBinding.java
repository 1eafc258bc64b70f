/*
 * Binds the dialog_update layout, whose root is the app's AspectLinearLayout rather than a plain
 * LinearLayout. inflate creates the tree and bind resolves a Button and a TextView by id, or
 * throws a NullPointerException naming the first one missing. getRoot returns the
 * AspectLinearLayout type directly, so callers need no cast.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.AspectLinearLayout;
import com.point.jkyd.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The root is stored with its concrete widget type, so a layout whose root is any other class
   * makes bind fail at the cast.
   */
  @NonNull
  private final AspectLinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TextView tvDesc;

  private DialogUpdateBinding(@NonNull AspectLinearLayout rootView, @NonNull Button btnDownload,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public AspectLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the layout root. Adding to the parent
    // happens afterwards only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The description id comes from a different R class than btn_download, yet it is resolved
      // and reported the same way.
      id = com.meishu.sdk.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast to AspectLinearLayout throws ClassCastException if the inflated root is any other
      // view type.
      return new DialogUpdateBinding((AspectLinearLayout) rootView, btnDownload, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
