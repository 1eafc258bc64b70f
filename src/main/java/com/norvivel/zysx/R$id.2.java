/*
 * Holds a fixed table of view identifiers: 342 public static final int constants, each marked
 * @IdRes, with no methods and no mutable state. Other code passes these values to view lookups
 * such as findViewById, or compares them with View.getId() to tell views apart. The values form
 * one unbroken run from 2131231944 to 2131232285 that rises by one per field in declaration order,
 * so no two constants share a value.
 */
package com.norvivel.zysx;

import androidx.annotation.IdRes;

/**
 * The class is final and has only static members, so nothing can subclass it and no instance is
 * needed; callers read the constants as R$id.name. Since $ is a legal identifier character, R$id
 * is a top-level class name here, and a reference written as R.id resolves only if some class R
 * declares a nested class id, which this class does not do.
 */
public final class R$id {
  @IdRes
  public static final int ksad_photo_comment_item_avatar = 2131231944;
  
  /**
   * The eight comment-item ids run from 2131231944 to 2131231951. Every value in this class is
   * distinct, so a switch on View.getId() can use any of them as case labels without a
   * duplicate-label compile error.
   */
  @IdRes
  public static final int ksad_photo_comment_item_comment = 2131231945;
  
  @IdRes
  public static final int ksad_photo_comment_item_content_frame = 2131231946;
  
  @IdRes
  public static final int ksad_photo_comment_item_created_time = 2131231947;
  
  @IdRes
  public static final int ksad_photo_comment_item_flag_img = 2131231948;
  
  /**
   * Each field is a compile-time constant, so javac copies its value into every class that reads
   * it. If a number here changes and those readers are not recompiled, they keep the old value,
   * and a lookup then finds a different view or null.
   */
  @IdRes
  public static final int ksad_photo_comment_item_like_frame = 2131231949;
  
  @IdRes
  public static final int ksad_photo_comment_item_name = 2131231950;
  
  @IdRes
  public static final int ksad_photo_comment_item_self_img = 2131231951;
  
  @IdRes
  public static final int ksad_photo_comment_like_animation_view = 2131231952;
  
  @IdRes
  public static final int ksad_photo_comment_like_button_image = 2131231953;
  
  @IdRes
  public static final int ksad_photo_comment_like_count_text = 2131231954;
  
  /**
   * findViewById with one of these ids searches only the view it is called on and that view's
   * descendants. It returns null when nothing matches, so looking up
   * ksad_photo_comment_list_content from the wrong root gives null rather than an exception.
   */
  @IdRes
  public static final int ksad_photo_comment_list_content = 2131231955;
  
  @IdRes
  public static final int ksad_photo_comment_list_panel = 2131231956;
  
  @IdRes
  public static final int ksad_photo_comment_list_panel_close = 2131231957;
  
  @IdRes
  public static final int ksad_photo_comment_list_panel_layout = 2131231958;
  
  @IdRes
  public static final int ksad_photo_comment_list_panel_title = 2131231959;
  
  @IdRes
  public static final int ksad_photo_comment_list_space = 2131231960;
  
  /**
   * The photo ids that are not comment ids continue the run from 2131231961 to 2131231979. The
   * comment block ends at 2131231960 with ksad_photo_comment_list_space, so the two blocks meet
   * without a gap.
   */
  @IdRes
  public static final int ksad_photo_debug_view = 2131231961;
  
  @IdRes
  public static final int ksad_photo_detail_bottom_toolbar = 2131231962;
  
  @IdRes
  public static final int ksad_photo_detail_wallpaper_enter = 2131231963;
  
  @IdRes
  public static final int ksad_photo_func_button_image = 2131231964;
  
  @IdRes
  public static final int ksad_photo_func_button_text = 2131231965;
  
  @IdRes
  public static final int ksad_photo_hot_enter_label = 2131231966;
  
  @IdRes
  public static final int ksad_photo_hot_scroll_more_hot_label = 2131231967;
  
  @IdRes
  public static final int ksad_photo_hot_up_arrow = 2131231968;
  
  /**
   * ksad_photo_like_animation_view (2131231969) and ksad_photo_comment_like_animation_view
   * (2131231952) differ by 17. Although their names overlap, a getId() check against one never
   * matches a view that carries the other.
   */
  @IdRes
  public static final int ksad_photo_like_animation_view = 2131231969;
  
  @IdRes
  public static final int ksad_photo_like_button_image = 2131231970;
  
  @IdRes
  public static final int ksad_photo_like_count_text = 2131231971;
  
  @IdRes
  public static final int ksad_photo_more_button = 2131231972;
  
  @IdRes
  public static final int ksad_photo_more_text = 2131231973;
  
  @IdRes
  public static final int ksad_photo_more_text_origin = 2131231974;
  
  @IdRes
  public static final int ksad_photo_related_cover = 2131231975;
  
  @IdRes
  public static final int ksad_photo_related_cover_layout = 2131231976;
  
  @IdRes
  public static final int ksad_photo_related_look_layout = 2131231977;
  
  @IdRes
  public static final int ksad_photo_trend_container = 2131231978;
  
  @IdRes
  public static final int ksad_photo_tube_title_container = 2131231979;
  
  /**
   * The play_again block covers fifteen consecutive values, from 2131231980 here to 2131231994 at
   * ksad_play_again_web_card_container. A value can also be given to a view at run time with
   * View.setId, and findViewById and getId comparisons then treat that view like one declared with
   * the id in a layout.
   */
  @IdRes
  public static final int ksad_play_again_btn_action = 2131231980;
  
  @IdRes
  public static final int ksad_play_again_btn_exit = 2131231981;
  
  @IdRes
  public static final int ksad_play_again_card = 2131231982;
  
  @IdRes
  public static final int ksad_play_again_content = 2131231983;
  
  @IdRes
  public static final int ksad_play_again_end_btn_action = 2131231984;
  
  @IdRes
  public static final int ksad_play_again_end_btn_download = 2131231985;
  
  /**
   * The ten play_again_end ids, 2131231984 through 2131231993, sit inside the play_again run. They
   * are still separate values, so code that handles the end-card views must check each one by
   * name.
   */
  @IdRes
  public static final int ksad_play_again_end_card = 2131231986;
  
  @IdRes
  public static final int ksad_play_again_end_count = 2131231987;
  
  @IdRes
  public static final int ksad_play_again_end_desc = 2131231988;
  
  @IdRes
  public static final int ksad_play_again_end_icon = 2131231989;
  
  @IdRes
  public static final int ksad_play_again_end_logo = 2131231990;
  
  @IdRes
  public static final int ksad_play_again_end_root = 2131231991;
  
  @IdRes
  public static final int ksad_play_again_end_score = 2131231992;
  
  @IdRes
  public static final int ksad_play_again_end_title = 2131231993;
  
  @IdRes
  public static final int ksad_play_again_web_card_container = 2131231994;
  
  /**
   * ksad_play_detail_top_toolbar and ksad_play_end_top_toolbar take 2131231995 and 2131231996. If
   * two views in one tree share a single id, findViewById returns whichever match its depth-first
   * search reaches first. Separate ids avoid that ambiguity when both toolbars are present.
   */
  @IdRes
  public static final int ksad_play_detail_top_toolbar = 2131231995;
  
  @IdRes
  public static final int ksad_play_end_top_toolbar = 2131231996;
  
  @IdRes
  public static final int ksad_play_end_web_card = 2131231997;
  
  @IdRes
  public static final int ksad_play_end_web_card_container = 2131231998;
  
  @IdRes
  public static final int ksad_play_right_area = 2131231999;
  
  @IdRes
  public static final int ksad_play_right_area_bg_img = 2131232000;
  
  @IdRes
  public static final int ksad_play_right_area_container = 2131232001;
  
  @IdRes
  public static final int ksad_play_web_card_webView = 2131232002;
  
  /**
   * These names are used exactly as spelled. A reference such as ksad_playable_end_card matches no
   * field in this class and fails to compile rather than resolving to ksad_playabale_end_card. The
   * playabale block spans eleven values, 2131232003 through 2131232013.
   */
  @IdRes
  public static final int ksad_playabale_end_blur_img = 2131232003;
  
  @IdRes
  public static final int ksad_playabale_end_btn_action = 2131232004;
  
  @IdRes
  public static final int ksad_playabale_end_btn_container = 2131232005;
  
  @IdRes
  public static final int ksad_playabale_end_card = 2131232006;
  
  @IdRes
  public static final int ksad_playabale_end_content = 2131232007;
  
  @IdRes
  public static final int ksad_playabale_end_desc = 2131232008;
  
  @IdRes
  public static final int ksad_playabale_end_icon = 2131232009;
  
  @IdRes
  public static final int ksad_playabale_end_title = 2131232010;
  
  @IdRes
  public static final int ksad_playabale_logo = 2131232011;
  
  @IdRes
  public static final int ksad_playabale_middle_divider = 2131232012;
  
  @IdRes
  public static final int ksad_playabale_try = 2131232013;
  
  /**
   * The two playabel ids, 2131232014 and 2131232015, are followed directly by the playable block
   * at 2131232016. Names that differ by one letter still have unrelated values as far as lookups
   * are concerned.
   */
  @IdRes
  public static final int ksad_playabel_pre_tips_icon = 2131232014;
  
  @IdRes
  public static final int ksad_playabel_pre_tips_text = 2131232015;
  
  @IdRes
  public static final int ksad_playable_activity_root = 2131232016;
  
  /**
   * ksad_playable_end_stub (2131232017) and ksad_playable_pre_tips_stub (2131232020) sit beside
   * ksad_playable_end_tags and ksad_playable_pre_tips_root. If a stub id names a ViewStub,
   * inflating it removes the stub from the tree, so a later findViewById with the stub id returns
   * null and the inflated content must be found by its own id.
   */
  @IdRes
  public static final int ksad_playable_end_stub = 2131232017;
  
  @IdRes
  public static final int ksad_playable_end_tags = 2131232018;
  
  @IdRes
  public static final int ksad_playable_pre_tips_root = 2131232019;
  
  @IdRes
  public static final int ksad_playable_pre_tips_stub = 2131232020;
  
  @IdRes
  public static final int ksad_playable_webview = 2131232021;
  
  /**
   * The three playend ids take 2131232022 to 2131232024 and end the play-related names before the
   * standalone ids that follow.
   */
  @IdRes
  public static final int ksad_playend_native_container = 2131232022;
  
  @IdRes
  public static final int ksad_playend_native_jinniu = 2131232023;
  
  @IdRes
  public static final int ksad_playend_native_play_again = 2131232024;
  
  @IdRes
  public static final int ksad_preload_container = 2131232025;
  
  @IdRes
  public static final int ksad_product_price = 2131232026;
  
  /**
   * The profile block is 26 fields long, running from 2131232027 here to 2131232052 at
   * ksad_profile_watched_tip.
   */
  @IdRes
  public static final int ksad_profile_appbar = 2131232027;
  
  @IdRes
  public static final int ksad_profile_author_icon = 2131232028;
  
  @IdRes
  public static final int ksad_profile_author_name = 2131232029;
  
  @IdRes
  public static final int ksad_profile_back = 2131232030;
  
  @IdRes
  public static final int ksad_profile_container = 2131232031;
  
  @IdRes
  public static final int ksad_profile_fans = 2131232032;
  
  @IdRes
  public static final int ksad_profile_fans_count = 2131232033;
  
  @IdRes
  public static final int ksad_profile_follow = 2131232034;
  
  @IdRes
  public static final int ksad_profile_follow_count = 2131232035;
  
  @IdRes
  public static final int ksad_profile_header_bg = 2131232036;
  
  @IdRes
  public static final int ksad_profile_item_rec = 2131232037;
  
  @IdRes
  public static final int ksad_profile_item_root = 2131232038;
  
  /**
   * ksad_profile_left_back (2131232039) and its _normal and _shadow variants (2131232040,
   * 2131232041) each have their own value, as do ksad_profile_right_more and its variants
   * (2131232045 to 2131232047). Each view can therefore be found, shown or hidden on its own.
   */
  @IdRes
  public static final int ksad_profile_left_back = 2131232039;
  
  @IdRes
  public static final int ksad_profile_left_back_normal = 2131232040;
  
  @IdRes
  public static final int ksad_profile_left_back_shadow = 2131232041;
  
  @IdRes
  public static final int ksad_profile_like_count = 2131232042;
  
  @IdRes
  public static final int ksad_profile_like_icon = 2131232043;
  
  @IdRes
  public static final int ksad_profile_net_error_tips_layout = 2131232044;
  
  @IdRes
  public static final int ksad_profile_right_more = 2131232045;
  
  @IdRes
  public static final int ksad_profile_right_more_normal = 2131232046;
  
  @IdRes
  public static final int ksad_profile_right_more_shadow = 2131232047;
  
  @IdRes
  public static final int ksad_profile_title = 2131232048;
  
  @IdRes
  public static final int ksad_profile_title_bar = 2131232049;
  
  @IdRes
  public static final int ksad_profile_video_img = 2131232050;
  
  @IdRes
  public static final int ksad_profile_view_pager = 2131232051;
  
  @IdRes
  public static final int ksad_profile_watched_tip = 2131232052;
  
  /**
   * The five progress ids take 2131232053 through 2131232057. Two different ids in one tree never
   * collide, so a progress bar and its panel text can be looked up from the same root.
   */
  @IdRes
  public static final int ksad_progress_bar = 2131232053;
  
  @IdRes
  public static final int ksad_progress_bg = 2131232054;
  
  @IdRes
  public static final int ksad_progress_container = 2131232055;
  
  @IdRes
  public static final int ksad_progress_panel_progress = 2131232056;
  
  @IdRes
  public static final int ksad_progress_panel_text = 2131232057;
  
  /**
   * The pull-to-refresh pair is 2131232058 and 2131232059, and the recycler pair that follows is
   * 2131232060 and 2131232061.
   */
  @IdRes
  public static final int ksad_pull_to_refresh_animation_view = 2131232058;
  
  @IdRes
  public static final int ksad_pull_to_refresh_text = 2131232059;
  
  @IdRes
  public static final int ksad_recycler_container = 2131232060;
  
  @IdRes
  public static final int ksad_recycler_view = 2131232061;
  
  /**
   * The reflux block is 19 fields long, from 2131232062 here to 2131232080 at ksad_reflux_webview.
   */
  @IdRes
  public static final int ksad_reflux_app_desc = 2131232062;
  
  @IdRes
  public static final int ksad_reflux_app_download_btn = 2131232063;
  
  @IdRes
  public static final int ksad_reflux_app_icon = 2131232064;
  
  @IdRes
  public static final int ksad_reflux_app_name = 2131232065;
  
  @IdRes
  public static final int ksad_reflux_back = 2131232066;
  
  @IdRes
  public static final int ksad_reflux_card_blur = 2131232067;
  
  @IdRes
  public static final int ksad_reflux_card_divider = 2131232068;
  
  @IdRes
  public static final int ksad_reflux_card_img = 2131232069;
  
  @IdRes
  public static final int ksad_reflux_card_logo = 2131232070;
  
  @IdRes
  public static final int ksad_reflux_card_title = 2131232071;
  
  /**
   * ksad_reflux_card_title_compliance is 2131232072, one above ksad_reflux_card_title. A shared
   * prefix does not link the two ids, so code that updates one title view must look up the other
   * separately.
   */
  @IdRes
  public static final int ksad_reflux_card_title_compliance = 2131232072;
  
  @IdRes
  public static final int ksad_reflux_close = 2131232073;
  
  @IdRes
  public static final int ksad_reflux_content = 2131232074;
  
  @IdRes
  public static final int ksad_reflux_native = 2131232075;
  
  @IdRes
  public static final int ksad_reflux_native_list = 2131232076;
  
  @IdRes
  public static final int ksad_reflux_recommend = 2131232077;
  
  @IdRes
  public static final int ksad_reflux_title = 2131232078;
  
  @IdRes
  public static final int ksad_reflux_title_bar = 2131232079;
  
  @IdRes
  public static final int ksad_reflux_webview = 2131232080;
  
  /**
   * ksad_refresh_layout is 2131232081. The eleven related ids follow it, from 2131232082 to
   * 2131232092.
   */
  @IdRes
  public static final int ksad_refresh_layout = 2131232081;
  
  @IdRes
  public static final int ksad_related_close_button = 2131232082;
  
  @IdRes
  public static final int ksad_related_container = 2131232083;
  
  @IdRes
  public static final int ksad_related_like_count = 2131232084;
  
  @IdRes
  public static final int ksad_related_like_icon = 2131232085;
  
  @IdRes
  public static final int ksad_related_panel = 2131232086;
  
  /**
   * ksad_related_panel_view_stub (2131232087) and ksad_related_panel (2131232086) are separate
   * ids. A ViewStub with the first can therefore name the second as its inflatedId, so the
   * inflated panel is found by a different id from the stub.
   */
  @IdRes
  public static final int ksad_related_panel_view_stub = 2131232087;
  
  @IdRes
  public static final int ksad_related_recycler_view = 2131232088;
  
  @IdRes
  public static final int ksad_related_space = 2131232089;
  
  @IdRes
  public static final int ksad_related_title = 2131232090;
  
  @IdRes
  public static final int ksad_related_video_cover = 2131232091;
  
  @IdRes
  public static final int ksad_related_video_item_root = 2131232092;
  
  /**
   * ksad_retry_btn, at 2131232093, is the last id before the reward block.
   */
  @IdRes
  public static final int ksad_retry_btn = 2131232093;
  
  /**
   * The reward block starts here at 2131232094 and runs to 2131232244. It holds 151 of the class's
   * 342 fields, about 44 percent, and every one of them is still a distinct value.
   */
  @IdRes
  public static final int ksad_reward_apk_info_card_h5 = 2131232094;
  
  @IdRes
  public static final int ksad_reward_apk_info_card_native_container = 2131232095;
  
  @IdRes
  public static final int ksad_reward_apk_info_card_root = 2131232096;
  
  @IdRes
  public static final int ksad_reward_apk_info_desc = 2131232097;
  
  @IdRes
  public static final int ksad_reward_apk_info_desc_2 = 2131232098;
  
  @IdRes
  public static final int ksad_reward_apk_info_icon = 2131232099;
  
  @IdRes
  public static final int ksad_reward_apk_info_install_action = 2131232100;
  
  @IdRes
  public static final int ksad_reward_apk_info_install_container = 2131232101;
  
  @IdRes
  public static final int ksad_reward_apk_info_install_start = 2131232102;
  
  @IdRes
  public static final int ksad_reward_apk_info_name = 2131232103;
  
  @IdRes
  public static final int ksad_reward_apk_info_score = 2131232104;
  
  /**
   * ksad_reward_apk_info_stub is 2131232105, while the card root above it is 2131232096. Finding
   * the root by id does not find the stub, and the stub does not find the root.
   */
  @IdRes
  public static final int ksad_reward_apk_info_stub = 2131232105;
  
  @IdRes
  public static final int ksad_reward_apk_info_tags = 2131232106;
  
  @IdRes
  public static final int ksad_reward_app_download_btn = 2131232107;
  
  @IdRes
  public static final int ksad_reward_author_view = 2131232108;
  
  @IdRes
  public static final int ksad_reward_btn_for_live_cover = 2131232109;
  
  /**
   * The four close-extend-dialog ids take 2131232110 to 2131232113, and the deep-task ids that
   * follow take 2131232114 to 2131232116.
   */
  @IdRes
  public static final int ksad_reward_close_extend_dialog_btn_continue = 2131232110;
  
  @IdRes
  public static final int ksad_reward_close_extend_dialog_btn_deny = 2131232111;
  
  @IdRes
  public static final int ksad_reward_close_extend_dialog_gift = 2131232112;
  
  @IdRes
  public static final int ksad_reward_close_extend_dialog_play_time_tips = 2131232113;
  
  @IdRes
  public static final int ksad_reward_deep_task_count_down = 2131232114;
  
  @IdRes
  public static final int ksad_reward_deep_task_count_down_playend = 2131232115;
  
  @IdRes
  public static final int ksad_reward_deep_task_sound_switch = 2131232116;
  
  /**
   * The follow ids run from 2131232117 to 2131232135 over 19 fields. The five followed ids
   * continue from 2131232136 to 2131232140, and a view with a follow id never passes a getId()
   * check against a followed id.
   */
  @IdRes
  public static final int ksad_reward_follow_btn_follow = 2131232117;
  
  @IdRes
  public static final int ksad_reward_follow_card = 2131232118;
  
  @IdRes
  public static final int ksad_reward_follow_desc = 2131232119;
  
  @IdRes
  public static final int ksad_reward_follow_dialog_btn_close = 2131232120;
  
  @IdRes
  public static final int ksad_reward_follow_dialog_btn_deny = 2131232121;
  
  @IdRes
  public static final int ksad_reward_follow_dialog_btn_follow = 2131232122;
  
  @IdRes
  public static final int ksad_reward_follow_dialog_icon = 2131232123;
  
  @IdRes
  public static final int ksad_reward_follow_dialog_title = 2131232124;
  
  @IdRes
  public static final int ksad_reward_follow_end_btn_close = 2131232125;
  
  @IdRes
  public static final int ksad_reward_follow_end_btn_follow = 2131232126;
  
  @IdRes
  public static final int ksad_reward_follow_end_desc = 2131232127;
  
  @IdRes
  public static final int ksad_reward_follow_end_fans = 2131232128;
  
  @IdRes
  public static final int ksad_reward_follow_end_icon = 2131232129;
  
  @IdRes
  public static final int ksad_reward_follow_end_root = 2131232130;
  
  @IdRes
  public static final int ksad_reward_follow_end_title = 2131232131;
  
  @IdRes
  public static final int ksad_reward_follow_icon = 2131232132;
  
  @IdRes
  public static final int ksad_reward_follow_kwai_logo = 2131232133;
  
  @IdRes
  public static final int ksad_reward_follow_name = 2131232134;
  
  @IdRes
  public static final int ksad_reward_follow_root = 2131232135;
  
  @IdRes
  public static final int ksad_reward_followed_btn_follow = 2131232136;
  
  @IdRes
  public static final int ksad_reward_followed_card = 2131232137;
  
  @IdRes
  public static final int ksad_reward_followed_icon = 2131232138;
  
  @IdRes
  public static final int ksad_reward_followed_kwai_logo = 2131232139;
  
  @IdRes
  public static final int ksad_reward_followed_root = 2131232140;
  
  /**
   * The jinniu ids form a run of thirty, 2131232141 through 2131232170. This is the largest single
   * name group inside the reward block.
   */
  @IdRes
  public static final int ksad_reward_jinniu_btn_buy = 2131232141;
  
  @IdRes
  public static final int ksad_reward_jinniu_card = 2131232142;
  
  @IdRes
  public static final int ksad_reward_jinniu_coupon = 2131232143;
  
  @IdRes
  public static final int ksad_reward_jinniu_coupon_layout = 2131232144;
  
  @IdRes
  public static final int ksad_reward_jinniu_coupon_prefix = 2131232145;
  
  @IdRes
  public static final int ksad_reward_jinniu_desc = 2131232146;
  
  @IdRes
  public static final int ksad_reward_jinniu_dialog_btn_close = 2131232147;
  
  @IdRes
  public static final int ksad_reward_jinniu_dialog_btn_continue = 2131232148;
  
  @IdRes
  public static final int ksad_reward_jinniu_dialog_btn_deny = 2131232149;
  
  @IdRes
  public static final int ksad_reward_jinniu_dialog_desc = 2131232150;
  
  @IdRes
  public static final int ksad_reward_jinniu_dialog_detail = 2131232151;
  
  @IdRes
  public static final int ksad_reward_jinniu_dialog_icon = 2131232152;
  
  @IdRes
  public static final int ksad_reward_jinniu_dialog_play_time_tips = 2131232153;
  
  @IdRes
  public static final int ksad_reward_jinniu_dialog_title = 2131232154;
  
  @IdRes
  public static final int ksad_reward_jinniu_end_btn_buy = 2131232155;
  
  @IdRes
  public static final int ksad_reward_jinniu_end_btn_vide_detail = 2131232156;
  
  @IdRes
  public static final int ksad_reward_jinniu_end_card = 2131232157;
  
  @IdRes
  public static final int ksad_reward_jinniu_end_card_root = 2131232158;
  
  @IdRes
  public static final int ksad_reward_jinniu_end_desc = 2131232159;
  
  @IdRes
  public static final int ksad_reward_jinniu_end_icon = 2131232160;
  
  @IdRes
  public static final int ksad_reward_jinniu_end_price = 2131232161;
  
  @IdRes
  public static final int ksad_reward_jinniu_end_title = 2131232162;
  
  @IdRes
  public static final int ksad_reward_jinniu_icon = 2131232163;
  
  @IdRes
  public static final int ksad_reward_jinniu_light_sweep = 2131232164;
  
  @IdRes
  public static final int ksad_reward_jinniu_price = 2131232165;
  
  @IdRes
  public static final int ksad_reward_jinniu_price_layout = 2131232166;
  
  @IdRes
  public static final int ksad_reward_jinniu_right_label = 2131232167;
  
  @IdRes
  public static final int ksad_reward_jinniu_root = 2131232168;
  
  @IdRes
  public static final int ksad_reward_jinniu_text_area = 2131232169;
  
  @IdRes
  public static final int ksad_reward_jinniu_title = 2131232170;
  
  /**
   * The five land-page-open ids take 2131232171 to 2131232175. The minute and second fields,
   * 2131232173 and 2131232174, are separate lookups even though they sit next to each other.
   */
  @IdRes
  public static final int ksad_reward_land_page_open_colon = 2131232171;
  
  @IdRes
  public static final int ksad_reward_land_page_open_desc = 2131232172;
  
  @IdRes
  public static final int ksad_reward_land_page_open_minute = 2131232173;
  
  @IdRes
  public static final int ksad_reward_land_page_open_second = 2131232174;
  
  @IdRes
  public static final int ksad_reward_land_page_open_tip = 2131232175;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_badge = 2131232176;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_btn_follow = 2131232177;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_count = 2131232178;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_desc = 2131232179;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_follower_area = 2131232180;
  
  /**
   * The three follower icon ids are 2131232181, 2131232182 and 2131232183. Adding 1 to icon1 gives
   * icon2 only because of where the fields are declared, so each icon should be reached through
   * its own field.
   */
  @IdRes
  public static final int ksad_reward_live_subscribe_follower_icon1 = 2131232181;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_follower_icon2 = 2131232182;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_follower_icon3 = 2131232183;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_icon = 2131232184;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_kwai_logo = 2131232185;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_name = 2131232186;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_right = 2131232187;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_root = 2131232188;
  
  @IdRes
  public static final int ksad_reward_live_subscribe_stub = 2131232189;
  
  /**
   * ksad_reward_mini_card_close is 2131232190. The 23 order ids follow it, from 2131232191 to
   * 2131232213.
   */
  @IdRes
  public static final int ksad_reward_mini_card_close = 2131232190;
  
  @IdRes
  public static final int ksad_reward_order_btn_buy = 2131232191;
  
  @IdRes
  public static final int ksad_reward_order_card = 2131232192;
  
  @IdRes
  public static final int ksad_reward_order_coupon = 2131232193;
  
  @IdRes
  public static final int ksad_reward_order_coupon_list = 2131232194;
  
  @IdRes
  public static final int ksad_reward_order_dialog_btn_close = 2131232195;
  
  @IdRes
  public static final int ksad_reward_order_dialog_btn_deny = 2131232196;
  
  @IdRes
  public static final int ksad_reward_order_dialog_btn_view_detail = 2131232197;
  
  @IdRes
  public static final int ksad_reward_order_dialog_desc = 2131232198;
  
  @IdRes
  public static final int ksad_reward_order_dialog_icon = 2131232199;
  
  @IdRes
  public static final int ksad_reward_order_end_btn_buy = 2131232200;
  
  @IdRes
  public static final int ksad_reward_order_end_btn_close = 2131232201;
  
  @IdRes
  public static final int ksad_reward_order_end_card = 2131232202;
  
  @IdRes
  public static final int ksad_reward_order_end_card_root = 2131232203;
  
  @IdRes
  public static final int ksad_reward_order_end_desc = 2131232204;
  
  @IdRes
  public static final int ksad_reward_order_end_icon = 2131232205;
  
  @IdRes
  public static final int ksad_reward_order_end_price = 2131232206;
  
  @IdRes
  public static final int ksad_reward_order_end_title = 2131232207;
  
  @IdRes
  public static final int ksad_reward_order_icon = 2131232208;
  
  @IdRes
  public static final int ksad_reward_order_kwai_logo = 2131232209;
  
  @IdRes
  public static final int ksad_reward_order_price = 2131232210;
  
  @IdRes
  public static final int ksad_reward_order_root = 2131232211;
  
  @IdRes
  public static final int ksad_reward_order_text_area = 2131232212;
  
  @IdRes
  public static final int ksad_reward_order_title = 2131232213;
  
  /**
   * The twelve reward playable ids run from 2131232214 to 2131232225. They are separate from the
   * playable ids 2131232016 to 2131232021 declared earlier.
   */
  @IdRes
  public static final int ksad_reward_playable_action = 2131232214;
  
  @IdRes
  public static final int ksad_reward_playable_card_root = 2131232215;
  
  @IdRes
  public static final int ksad_reward_playable_card_stub = 2131232216;
  
  @IdRes
  public static final int ksad_reward_playable_desc = 2131232217;
  
  @IdRes
  public static final int ksad_reward_playable_desc2 = 2131232218;
  
  @IdRes
  public static final int ksad_reward_playable_icon = 2131232219;
  
  @IdRes
  public static final int ksad_reward_playable_install_container = 2131232220;
  
  @IdRes
  public static final int ksad_reward_playable_install_try = 2131232221;
  
  @IdRes
  public static final int ksad_reward_playable_logo = 2131232222;
  
  @IdRes
  public static final int ksad_reward_playable_middle_divider = 2131232223;
  
  @IdRes
  public static final int ksad_reward_playable_name = 2131232224;
  
  @IdRes
  public static final int ksad_reward_playable_tags = 2131232225;
  
  /**
   * ksad_reward_preview_skip_time (2131232226), ksad_reward_reflux (2131232227) and
   * ksad_reward_right_arrow (2131232228) stand alone. ksad_reward_reflux shares no value with the
   * ksad_reflux block at 2131232062 to 2131232080.
   */
  @IdRes
  public static final int ksad_reward_preview_skip_time = 2131232226;
  
  @IdRes
  public static final int ksad_reward_reflux = 2131232227;
  
  @IdRes
  public static final int ksad_reward_right_arrow = 2131232228;
  
  /**
   * The task-dialog ids take 2131232229 to 2131232233, and the task-step-item ids that follow take
   * 2131232234 to 2131232236.
   */
  @IdRes
  public static final int ksad_reward_task_dialog_abandon = 2131232229;
  
  @IdRes
  public static final int ksad_reward_task_dialog_continue = 2131232230;
  
  @IdRes
  public static final int ksad_reward_task_dialog_icon = 2131232231;
  
  @IdRes
  public static final int ksad_reward_task_dialog_steps = 2131232232;
  
  @IdRes
  public static final int ksad_reward_task_dialog_title = 2131232233;
  
  @IdRes
  public static final int ksad_reward_task_step_item_icon = 2131232234;
  
  @IdRes
  public static final int ksad_reward_task_step_item_icon_text = 2131232235;
  
  @IdRes
  public static final int ksad_reward_task_step_item_text = 2131232236;
  
  @IdRes
  public static final int ksad_reward_text_aera = 2131232237;
  
  /**
   * The seven time-close-dialog ids take 2131232238 to 2131232244.
   * ksad_reward_time_close_dialog_title holds the last value of the reward block.
   */
  @IdRes
  public static final int ksad_reward_time_close_dialog_btn_continue = 2131232238;
  
  @IdRes
  public static final int ksad_reward_time_close_dialog_btn_deny = 2131232239;
  
  @IdRes
  public static final int ksad_reward_time_close_dialog_desc = 2131232240;
  
  @IdRes
  public static final int ksad_reward_time_close_dialog_detail = 2131232241;
  
  @IdRes
  public static final int ksad_reward_time_close_dialog_icon = 2131232242;
  
  @IdRes
  public static final int ksad_reward_time_close_dialog_play_time_tips = 2131232243;
  
  @IdRes
  public static final int ksad_reward_time_close_dialog_title = 2131232244;
  
  /**
   * The right-area webview and its container are 2131232245 and 2131232246. ksad_right_close,
   * ksad_right_slide and ksad_root_container take the next three values, up to 2131232249.
   */
  @IdRes
  public static final int ksad_right_area_webview = 2131232245;
  
  @IdRes
  public static final int ksad_right_area_webview_container = 2131232246;
  
  @IdRes
  public static final int ksad_right_close = 2131232247;
  
  @IdRes
  public static final int ksad_right_slide = 2131232248;
  
  @IdRes
  public static final int ksad_root_container = 2131232249;
  
  /**
   * The four rotate ids take 2131232250 to 2131232253.
   */
  @IdRes
  public static final int ksad_rotate_action = 2131232250;
  
  @IdRes
  public static final int ksad_rotate_layout = 2131232251;
  
  @IdRes
  public static final int ksad_rotate_text = 2131232252;
  
  @IdRes
  public static final int ksad_rotate_view = 2131232253;
  
  /**
   * ksad_score_fifth is 2131232254, which is lower than ksad_score_fourth at 2131232255. The
   * numbers follow field order, not the ordinal in the name, so they must not be used to rank or
   * index the score views.
   */
  @IdRes
  public static final int ksad_score_fifth = 2131232254;
  
  @IdRes
  public static final int ksad_score_fourth = 2131232255;
  
  /**
   * The eleven shake ids run from 2131232256 here to 2131232266 at ksad_shake_view.
   */
  @IdRes
  public static final int ksad_shake_action = 2131232256;
  
  @IdRes
  public static final int ksad_shake_center_circle_area = 2131232257;
  
  @IdRes
  public static final int ksad_shake_center_circle_area_bg = 2131232258;
  
  @IdRes
  public static final int ksad_shake_center_icon = 2131232259;
  
  @IdRes
  public static final int ksad_shake_center_root = 2131232260;
  
  @IdRes
  public static final int ksad_shake_center_sub_title = 2131232261;
  
  @IdRes
  public static final int ksad_shake_center_title = 2131232262;
  
  @IdRes
  public static final int ksad_shake_layout = 2131232263;
  
  @IdRes
  public static final int ksad_shake_text = 2131232264;
  
  @IdRes
  public static final int ksad_shake_tips_label = 2131232265;
  
  @IdRes
  public static final int ksad_shake_view = 2131232266;
  
  /**
   * The shield ids take 2131232267 to 2131232269, and ksad_shoot_refresh_view follows at
   * 2131232270.
   */
  @IdRes
  public static final int ksad_shield_img = 2131232267;
  
  @IdRes
  public static final int ksad_shield_relief_btn = 2131232268;
  
  @IdRes
  public static final int ksad_shield_title = 2131232269;
  
  @IdRes
  public static final int ksad_shoot_refresh_view = 2131232270;
  
  /**
   * The five skip ids take 2131232271 to 2131232275. The divider, skip and timer views can each be
   * found on their own.
   */
  @IdRes
  public static final int ksad_skip_icon = 2131232271;
  
  @IdRes
  public static final int ksad_skip_view_area = 2131232272;
  
  @IdRes
  public static final int ksad_skip_view_divider = 2131232273;
  
  @IdRes
  public static final int ksad_skip_view_skip = 2131232274;
  
  @IdRes
  public static final int ksad_skip_view_timer = 2131232275;
  
  /**
   * The ten slide ids run from 2131232276 to 2131232285 and close the class.
   */
  @IdRes
  public static final int ksad_slide_layout = 2131232276;
  
  @IdRes
  public static final int ksad_slide_left_guide = 2131232277;
  
  @IdRes
  public static final int ksad_slide_left_guide_view_stub = 2131232278;
  
  @IdRes
  public static final int ksad_slide_play_like_image = 2131232279;
  
  @IdRes
  public static final int ksad_slide_play_view_pager = 2131232280;
  
  @IdRes
  public static final int ksad_slide_profile_container = 2131232281;
  
  @IdRes
  public static final int ksad_slide_profile_cover = 2131232282;
  
  @IdRes
  public static final int ksad_slide_profile_selected = 2131232283;
  
  @IdRes
  public static final int ksad_slide_profile_video_play_btn = 2131232284;
  
  /**
   * At 2131232285 this is the highest value, 16251362 below Integer.MAX_VALUE. Every constant is
   * positive, so none equals View.NO_ID (-1) or zero. It is also distinct from
   * ksad_shoot_refresh_view (2131232270), despite the similar name.
   */
  @IdRes
  public static final int ksad_slide_shoot_refresh_view = 2131232285;
}
