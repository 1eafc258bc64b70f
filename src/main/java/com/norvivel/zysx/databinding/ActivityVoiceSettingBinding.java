/*
 * Binds the activity_voice_setting layout to six image views and eight text views held in final
 * fields, for a screen that shows several state rows, a check result and a switch label. The
 * layout and most ids come from com.point.jkyd.R, while the imported R, com.iBookStar.R, supplies
 * only iv_back and tv_title; both classes must agree with the inflated layout for the lookups to
 * succeed. Instances come only from bind, either directly on an existing root or through the
 * inflate methods, and bind checks all fourteen ids before constructing, so no field is ever null
 * on a returned object.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iBookStar.R;

public final class ActivityVoiceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivStateMute;

  @NonNull
  public final ImageView ivStateNotice;

  @NonNull
  public final ImageView ivStateSystemNotice;

  @NonNull
  public final ImageView ivStateVoiceRemind;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvStateMute;

  @NonNull
  public final TextView tvStateNotice;

  @NonNull
  public final TextView tvStateSystemNotice;

  @NonNull
  public final TextView tvStateTtsVoice;

  @NonNull
  public final TextView tvStateVoiceRemind;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  private ActivityVoiceSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivResult, @NonNull ImageView ivStateMute,
      @NonNull ImageView ivStateNotice, @NonNull ImageView ivStateSystemNotice,
      @NonNull ImageView ivStateVoiceRemind, @NonNull TextView tvCheckResult,
      @NonNull TextView tvStateMute, @NonNull TextView tvStateNotice,
      @NonNull TextView tvStateSystemNotice, @NonNull TextView tvStateTtsVoice,
      @NonNull TextView tvStateVoiceRemind, @NonNull TextView tvSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.ivStateMute = ivStateMute;
    this.ivStateNotice = ivStateNotice;
    this.ivStateSystemNotice = ivStateSystemNotice;
    this.ivStateVoiceRemind = ivStateVoiceRemind;
    this.tvCheckResult = tvCheckResult;
    this.tvStateMute = tvStateMute;
    this.tvStateNotice = tvStateNotice;
    this.tvStateSystemNotice = tvStateSystemNotice;
    this.tvStateTtsVoice = tvStateTtsVoice;
    this.tvStateVoiceRemind = tvStateVoiceRemind;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent; the result is unattached and its root
    // layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with com.point.jkyd.R because the imported R is a different
    // resource class; attach is false so inflate returns the layout's root, which bind needs.
    View root = inflater.inflate(com.point.jkyd.R.layout.activity_voice_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in field order and each writes id first, so a break carries the first missing id
    // to the error below; for example, if only tv_switch is absent, thirteen lookups pass and id
    // ends equal to the tv_switch id.
    missingId: {
      // This id and tv_title are read from the imported R, while every lookup between them uses
      // com.point.jkyd.R.
      id = R.id.iv_back;
      // findChildViewById is generic, so the returned view is cast to ImageView on assignment and
      // a view of another type under this id throws ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.iv_state_mute;
      ImageView ivStateMute = ViewBindings.findChildViewById(rootView, id);
      if (ivStateMute == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.iv_state_notice;
      ImageView ivStateNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivStateNotice == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.iv_state_system_notice;
      ImageView ivStateSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivStateSystemNotice == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.iv_state_voice_remind;
      ImageView ivStateVoiceRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivStateVoiceRemind == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.tv_check_result;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.tv_state_mute;
      TextView tvStateMute = ViewBindings.findChildViewById(rootView, id);
      if (tvStateMute == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.tv_state_notice;
      TextView tvStateNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvStateNotice == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.tv_state_system_notice;
      TextView tvStateSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSystemNotice == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.tv_state_tts_voice;
      TextView tvStateTtsVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTtsVoice == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.tv_state_voice_remind;
      TextView tvStateVoiceRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvStateVoiceRemind == null) {
        break missingId;
      }

      id = com.point.jkyd.R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // tv_title comes from the imported R again, like iv_back at the start of the block.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityVoiceSettingBinding((LinearLayout) rootView, ivBack, ivResult,
          ivStateMute, ivStateNotice, ivStateSystemNotice, ivStateVoiceRemind, tvCheckResult,
          tvStateMute, tvStateNotice, tvStateSystemNotice, tvStateTtsVoice, tvStateVoiceRemind,
          tvSwitch, tvTitle);
    }
    // Converts the failed id to its resource name for the message; the thrown NullPointerException
    // stops binding before any instance exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
