/*
 * Wraps the footer_store_register layout, which has no bound children. inflate builds the tree and
 * bind only checks and casts the root to AspectFrameLayout, so the whole binding is the root
 * returned by getRoot.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvivel.zysx.widget.AspectFrameLayout;
import com.point.jkyd.R;

public final class FooterStoreRegisterBinding implements ViewBinding {
  @NonNull
  private final AspectFrameLayout rootView;

  private FooterStoreRegisterBinding(@NonNull AspectFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AspectFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterStoreRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterStoreRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root. A true
    // attachToParent then adds it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_store_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterStoreRegisterBinding bind(@NonNull View rootView) {
    // This check gives a null argument a NullPointerException named after the parameter, because
    // there are no child lookups that would otherwise report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an AspectFrameLayout.
    return new FooterStoreRegisterBinding((AspectFrameLayout) rootView);
  }
}
