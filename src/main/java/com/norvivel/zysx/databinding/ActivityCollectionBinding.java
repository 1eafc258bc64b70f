/*
 * Holds typed references to the views of the activity_collection layout, whose root is a
 * LinearLayout: image views with their LinearLayout and FrameLayout holders, a set of limit and
 * count text views, save actions, and title and back views. The inflate overloads create the view
 * tree and pass its root to bind. bind looks up twenty-three children by ID in a fixed order and
 * builds the instance only if every one is found; otherwise it throws a NullPointerException
 * naming the first ID that was not found. The layoutRoot field is never looked up; it is the root
 * view itself, so it and getRoot return the same object.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.point.jkyd.R;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivityCollectionBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the layout root must be a LinearLayout or the
   * final cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerBusinessQrcode;

  @NonNull
  public final LinearLayout containerNormalQrcode;

  /**
   * Its ID constant, like those of tvDesc and tvTitle, comes from another package's R class. The
   * view in this layout must carry the value that constant holds, or the lookup fails.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBusinessQrcode;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout layoutBill;

  @NonNull
  public final LinearLayout layoutBusiness;

  @NonNull
  public final FrameLayout layoutBusinessQrcode;

  @NonNull
  public final FrameLayout layoutQrcode;

  /**
   * Not a separate child. bind sets it to the root view, so changes made through this field show
   * up on getRoot too.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutVoiceSetting;

  @NonNull
  public final TextView tvBusinessCode;

  @NonNull
  public final TextView tvBusinessExchangeLimit;

  @NonNull
  public final TextView tvBusinessIncreaseLimit;

  @NonNull
  public final TextView tvBusinessRemainLimit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRemainLimit;

  @NonNull
  public final TextView tvSaveBusinessQrcode;

  @NonNull
  public final TextView tvSaveGsQrcode;

  @NonNull
  public final TextView tvSetNum;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references. bind has already rejected null children, and layoutRoot is the same
   * object as rootView.
   */
  private ActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerBusinessQrcode, @NonNull LinearLayout containerNormalQrcode,
      @NonNull ImageView ivBack, @NonNull ImageView ivBusinessQrcode, @NonNull ImageView ivIntro,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout layoutBill,
      @NonNull LinearLayout layoutBusiness, @NonNull FrameLayout layoutBusinessQrcode,
      @NonNull FrameLayout layoutQrcode, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutVoiceSetting, @NonNull TextView tvBusinessCode,
      @NonNull TextView tvBusinessExchangeLimit, @NonNull TextView tvBusinessIncreaseLimit,
      @NonNull TextView tvBusinessRemainLimit, @NonNull TextView tvDesc, @NonNull TextView tvNum,
      @NonNull TextView tvRemainLimit, @NonNull TextView tvSaveBusinessQrcode,
      @NonNull TextView tvSaveGsQrcode, @NonNull TextView tvSetNum, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerBusinessQrcode = containerBusinessQrcode;
    this.containerNormalQrcode = containerNormalQrcode;
    this.ivBack = ivBack;
    this.ivBusinessQrcode = ivBusinessQrcode;
    this.ivIntro = ivIntro;
    this.ivQrcode = ivQrcode;
    this.layoutBill = layoutBill;
    this.layoutBusiness = layoutBusiness;
    this.layoutBusinessQrcode = layoutBusinessQrcode;
    this.layoutQrcode = layoutQrcode;
    this.layoutRoot = layoutRoot;
    this.layoutVoiceSetting = layoutVoiceSetting;
    this.tvBusinessCode = tvBusinessCode;
    this.tvBusinessExchangeLimit = tvBusinessExchangeLimit;
    this.tvBusinessIncreaseLimit = tvBusinessIncreaseLimit;
    this.tvBusinessRemainLimit = tvBusinessRemainLimit;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.tvRemainLimit = tvRemainLimit;
    this.tvSaveBusinessQrcode = tvSaveBusinessQrcode;
    this.tvSaveGsQrcode = tvSaveGsQrcode;
    this.tvSetNum = tvSetNum;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must place the returned root, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for LayoutParams; the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields; the first one that returns null ends the search,
   * and the ones after it are skipped.
   */
  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress. For example, if tv_num is not found, the
    // block exits with id equal to R.id.tv_num, even though eighteen earlier views were found.
    missingId: {
      id = R.id.container_business_qrcode;
      LinearLayout containerBusinessQrcode = ViewBindings.findChildViewById(rootView, id);
      if (containerBusinessQrcode == null) {
        break missingId;
      }

      id = R.id.container_normal_qrcode;
      LinearLayout containerNormalQrcode = ViewBindings.findChildViewById(rootView, id);
      if (containerNormalQrcode == null) {
        break missingId;
      }

      // Uses an R class from another package, unlike the neighbouring lookups. The search still
      // runs only inside rootView, so the ID must appear in this layout.
      id = com.iBookStar.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_business_qrcode;
      ImageView ivBusinessQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessQrcode == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.layout_bill;
      LinearLayout layoutBill = ViewBindings.findChildViewById(rootView, id);
      if (layoutBill == null) {
        break missingId;
      }

      id = R.id.layout_business;
      LinearLayout layoutBusiness = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusiness == null) {
        break missingId;
      }

      id = R.id.layout_business_qrcode;
      FrameLayout layoutBusinessQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessQrcode == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      FrameLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      // No lookup and no null check, because the root itself fills this slot; if the root is not a
      // LinearLayout, this cast throws ClassCastException before the remaining children are
      // searched.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_voice_setting;
      LinearLayout layoutVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceSetting == null) {
        break missingId;
      }

      id = R.id.tv_business_code;
      TextView tvBusinessCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCode == null) {
        break missingId;
      }

      id = R.id.tv_business_exchange_limit;
      TextView tvBusinessExchangeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessExchangeLimit == null) {
        break missingId;
      }

      id = R.id.tv_business_increase_limit;
      TextView tvBusinessIncreaseLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessIncreaseLimit == null) {
        break missingId;
      }

      id = R.id.tv_business_remain_limit;
      TextView tvBusinessRemainLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessRemainLimit == null) {
        break missingId;
      }

      // Another ID from an R class outside this package; a failure here reports that package's
      // resource name in the exception message.
      id = com.meishu.sdk.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_remain_limit;
      TextView tvRemainLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainLimit == null) {
        break missingId;
      }

      id = R.id.tv_save_business_qrcode;
      TextView tvSaveBusinessQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBusinessQrcode == null) {
        break missingId;
      }

      id = R.id.tv_save_gs_qrcode;
      TextView tvSaveGsQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveGsQrcode == null) {
        break missingId;
      }

      id = R.id.tv_set_num;
      TextView tvSetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNum == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The last lookup; tv_title also comes from the other R class used for iv_back.
      id = com.iBookStar.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; rootView is passed twice in effect,
      // once as the root and once as layoutRoot.
      return new ActivityCollectionBinding((LinearLayout) rootView, containerBusinessQrcode,
          containerNormalQrcode, ivBack, ivBusinessQrcode, ivIntro, ivQrcode, layoutBill,
          layoutBusiness, layoutBusinessQrcode, layoutQrcode, layoutRoot, layoutVoiceSetting,
          tvBusinessCode, tvBusinessExchangeLimit, tvBusinessIncreaseLimit, tvBusinessRemainLimit,
          tvDesc, tvNum, tvRemainLimit, tvSaveBusinessQrcode, tvSaveGsQrcode, tvSetNum, tvSubTitle,
          tvTitle);
    }
    // Converts the saved id to its package:type/entry name so the message names the view that was
    // not found; this runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
