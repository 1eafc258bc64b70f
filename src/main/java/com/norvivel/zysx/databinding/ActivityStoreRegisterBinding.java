/*
 * Connects the store registration form's layout, rooted in a ScrollView, to typed references for
 * its text inputs, picture pickers, label layout, picture list and text fields. inflate builds the
 * tree and passes the root to bind. bind must receive a view whose root is a ScrollView and which
 * contains every required id, because it walks the ids in declaration order and throws on the
 * first one that is absent. The binding holds references only and reads or writes no view content.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.zysx.widget.LabelLayout;
import com.norvivel.zysx.widget.SelectPictureView;
import com.point.jkyd.R;

public final class ActivityStoreRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same View given to bind, cast to ScrollView, so it is the view
   * to pass to setContentView or add to a container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etContactInfo;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etStoreBriefIntro;

  @NonNull
  public final EditText etStoreName;

  @NonNull
  public final SelectPictureView layoutBusinessLicense;

  @NonNull
  public final SelectPictureView layoutFullPic;

  @NonNull
  public final SelectPictureView layoutHeader;

  @NonNull
  public final LabelLayout layoutLabel;

  @NonNull
  public final RecyclerView recyclerViewPics;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCloseStoreTime;

  @NonNull
  public final TextView tvOpenStoreTime;

  private ActivityStoreRegisterBinding(@NonNull ScrollView rootView,
      @NonNull EditText etContactInfo, @NonNull EditText etDetailAddress,
      @NonNull EditText etStoreBriefIntro, @NonNull EditText etStoreName,
      @NonNull SelectPictureView layoutBusinessLicense, @NonNull SelectPictureView layoutFullPic,
      @NonNull SelectPictureView layoutHeader, @NonNull LabelLayout layoutLabel,
      @NonNull RecyclerView recyclerViewPics, @NonNull TextView tvAddress,
      @NonNull TextView tvCloseStoreTime, @NonNull TextView tvOpenStoreTime) {
    this.rootView = rootView;
    this.etContactInfo = etContactInfo;
    this.etDetailAddress = etDetailAddress;
    this.etStoreBriefIntro = etStoreBriefIntro;
    this.etStoreName = etStoreName;
    this.layoutBusinessLicense = layoutBusinessLicense;
    this.layoutFullPic = layoutFullPic;
    this.layoutHeader = layoutHeader;
    this.layoutLabel = layoutLabel;
    this.recyclerViewPics = recyclerViewPics;
    this.tvAddress = tvAddress;
    this.tvCloseStoreTime = tvCloseStoreTime;
    this.tvOpenStoreTime = tvOpenStoreTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and left
    // detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so parent is used only to build layout
    // parameters. The addView below is what attaches the root, and that step needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_store_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // If et_contact_info is absent, nothing else is looked up. For a layout missing both
    // layout_header and tv_address, the exception names layout_header because it is checked first.
    missingId: {
      id = R.id.et_contact_info;
      EditText etContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (etContactInfo == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_store_brief_intro;
      EditText etStoreBriefIntro = ViewBindings.findChildViewById(rootView, id);
      if (etStoreBriefIntro == null) {
        break missingId;
      }

      id = R.id.et_store_name;
      EditText etStoreName = ViewBindings.findChildViewById(rootView, id);
      if (etStoreName == null) {
        break missingId;
      }

      id = R.id.layout_business_license;
      // The lookup is generic, so a child with this id but of the wrong class would fail with
      // ClassCastException on assignment rather than break out of the block.
      SelectPictureView layoutBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessLicense == null) {
        break missingId;
      }

      id = R.id.layout_full_pic;
      SelectPictureView layoutFullPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullPic == null) {
        break missingId;
      }

      id = R.id.layout_header;
      SelectPictureView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_label;
      LabelLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view_pics;
      RecyclerView recyclerViewPics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPics == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_close_store_time;
      TextView tvCloseStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseStoreTime == null) {
        break missingId;
      }

      id = R.id.tv_open_store_time;
      TextView tvOpenStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStoreTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, so every public field of the
      // result is set.
      return new ActivityStoreRegisterBinding((ScrollView) rootView, etContactInfo,
          etDetailAddress, etStoreBriefIntro, etStoreName, layoutBusinessLicense, layoutFullPic,
          layoutHeader, layoutLabel, recyclerViewPics, tvAddress, tvCloseStoreTime, tvOpenStoreTime);
    }
    // Runs only after a break, when id still holds the int of the view that was not found.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
