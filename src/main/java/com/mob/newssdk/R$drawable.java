/*
 * Binds 283 drawable names to fixed int ids, so the rest of the package can refer to an image,
 * shape or selector by a named constant rather than a raw number. The class holds only public
 * static final int fields, with no methods and no mutable state, so reading it needs no setup and
 * no order of calls. Within this class the values rise strictly from top to bottom, in the same
 * order as the names sort character by character, and no two names share a value.
 */
package com.mob.newssdk;

/**
 * The class is final, so no subclass can add or shadow ids. It has no declared constructor, so
 * Java supplies a default one, but every member is static and nothing needs an instance. Each
 * field is a static final int set from a literal, so javac copies the number into every class that
 * reads it. Changing a value here therefore has no effect on readers that are already compiled
 * until they are rebuilt too.
 */
public final class R$drawable {

	/**
	 * Each constant is only an identifier and carries no image data. Because all 283 values
	 * differ, comparing two of these ids with == is enough to tell which name was meant.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

	public static final int abc_action_bar_item_background_material = 2131165191;

	public static final int abc_btn_borderless_material = 2131165192;

	public static final int abc_btn_check_material = 2131165193;

	/**
	 * The ids are not contiguous overall. abc_btn_check_material is 2131165193, but this next name
	 * is 2131165195, so no name in this class holds 2131165194. Code must pick an id by its name
	 * rather than by adding an offset to a neighbour's value.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

	public static final int abc_btn_colored_material = 2131165197;

	public static final int abc_btn_default_mtrl_shape = 2131165198;

	public static final int abc_btn_radio_material = 2131165199;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

	public static final int abc_cab_background_internal_bg = 2131165205;

	public static final int abc_cab_background_top_material = 2131165206;

	public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

	public static final int abc_control_background_material = 2131165208;

	public static final int abc_dialog_material_background = 2131165209;

	public static final int abc_edit_text_material = 2131165210;

	public static final int abc_ic_ab_back_material = 2131165211;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

	public static final int abc_ic_clear_material = 2131165213;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

	public static final int abc_ic_go_search_api_material = 2131165215;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

	public static final int abc_ic_menu_overflow_material = 2131165218;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

	public static final int abc_ic_search_api_material = 2131165222;

	public static final int abc_ic_voice_search_api_material = 2131165223;

	public static final int abc_item_background_holo_dark = 2131165224;

	public static final int abc_item_background_holo_light = 2131165225;

	public static final int abc_list_divider_mtrl_alpha = 2131165227;

	public static final int abc_list_focused_holo = 2131165228;

	public static final int abc_list_longpressed_holo = 2131165229;

	public static final int abc_list_pressed_holo_dark = 2131165230;

	public static final int abc_list_pressed_holo_light = 2131165231;

	public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

	public static final int abc_list_selector_background_transition_holo_light = 2131165233;

	public static final int abc_list_selector_disabled_holo_dark = 2131165234;

	public static final int abc_list_selector_disabled_holo_light = 2131165235;

	public static final int abc_list_selector_holo_dark = 2131165236;

	public static final int abc_list_selector_holo_light = 2131165237;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

	public static final int abc_popup_background_mtrl_mult = 2131165239;

	public static final int abc_ratingbar_indicator_material = 2131165240;

	public static final int abc_ratingbar_material = 2131165241;

	public static final int abc_ratingbar_small_material = 2131165242;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

	public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

	public static final int abc_seekbar_thumb_material = 2131165248;

	public static final int abc_seekbar_tick_mark_material = 2131165249;

	public static final int abc_seekbar_track_material = 2131165250;

	public static final int abc_spinner_mtrl_am_alpha = 2131165251;

	public static final int abc_spinner_textfield_background_material = 2131165252;

	/**
	 * Another gap sits here. abc_spinner_textfield_background_material is 2131165252 and this is
	 * 2131165255, so 2131165253 and 2131165254 belong to no name in this class.
	 */
	public static final int abc_switch_thumb_material = 2131165255;

	public static final int abc_switch_track_mtrl_alpha = 2131165256;

	public static final int abc_tab_indicator_material = 2131165257;

	public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

	public static final int abc_text_cursor_material = 2131165259;

	/**
	 * From abc_text_cursor_material at 2131165259 to this 2131165263, three values (260 to 262)
	 * are skipped, which again shows that neighbours cannot be reached by adding one.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 2131165263;

	public static final int abc_textfield_default_mtrl_alpha = 2131165264;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;

	public static final int abc_textfield_search_material = 2131165267;

	public static final int abc_vector_test = 2131165268;

	public static final int avd_hide_password = 2131165269;

	public static final int avd_show_password = 2131165270;

	/**
	 * The jump from avd_show_password at 2131165270 to 2131165279 leaves eight values unused by
	 * any name here. Keep any lookup keyed by name.
	 */
	public static final int bg_reward_video = 2131165279;

	/**
	 * This entry and news_brvah_sample_footer_loading further down have related names but
	 * different ids (2131165281 against 2131166044). They are separate entries, so code that uses
	 * one does not get the other.
	 */
	public static final int brvah_sample_footer_loading = 2131165281;

	public static final int brvah_sample_footer_loading_progress = 2131165282;

	public static final int design_fab_background = 2131165304;

	public static final int design_ic_visibility = 2131165305;

	public static final int design_ic_visibility_off = 2131165306;

	public static final int design_password_eye = 2131165307;

	public static final int design_snackbar_background = 2131165308;

	public static final int dislike_icon = 2131165309;

	/**
	 * The largest gap in the early part is here. dislike_icon is 2131165309 and this is
	 * 2131165405, so 95 values between them have no name in this class.
	 */
	public static final int ic_circle_shadow = 2131165405;

	public static final int ic_look_video = 2131165409;

	public static final int ic_reward_video = 2131165414;

	/**
	 * The jz_ names from here through jz_volume_progress_bg form one contiguous run of 45 entries.
	 * The run goes from 2131165422 to 2131165466, and 2131165466 - 2131165422 + 1 = 45, so inside
	 * this run each id is exactly one above the one before.
	 */
	public static final int jz_add_volume = 2131165422;

	public static final int jz_back_normal = 2131165423;

	public static final int jz_back_pressed = 2131165424;

	public static final int jz_back_tiny_normal = 2131165425;

	public static final int jz_back_tiny_pressed = 2131165426;

	public static final int jz_backward_icon = 2131165427;

	/**
	 * The ids follow the text order of the names, not the numeric level in them.
	 * jz_battery_level_100 (2131165429) sits between level_10 (2131165428) and level_30
	 * (2131165430), so sorting these ids does not sort the levels. A level-to-id choice has to
	 * name each constant rather than rely on id order.
	 */
	public static final int jz_battery_level_10 = 2131165428;

	public static final int jz_battery_level_100 = 2131165429;

	public static final int jz_battery_level_30 = 2131165430;

	public static final int jz_battery_level_50 = 2131165431;

	public static final int jz_battery_level_70 = 2131165432;

	public static final int jz_battery_level_90 = 2131165433;

	public static final int jz_bottom_bg = 2131165434;

	public static final int jz_bottom_progress = 2131165435;

	public static final int jz_bottom_seek_progress = 2131165436;

	public static final int jz_bottom_seek_thumb = 2131165437;

	public static final int jz_brightness_video = 2131165438;

	public static final int jz_clarity_popwindow_bg = 2131165439;

	public static final int jz_click_back_selector = 2131165440;

	public static final int jz_click_back_tiny_selector = 2131165441;

	public static final int jz_click_pause_selector = 2131165442;

	public static final int jz_click_play_selector = 2131165443;

	public static final int jz_click_replay_selector = 2131165444;

	public static final int jz_click_share_selector = 2131165445;

	public static final int jz_close_volume = 2131165446;

	public static final int jz_dialog_progress = 2131165447;

	public static final int jz_dialog_progress_bg = 2131165448;

	public static final int jz_enlarge = 2131165449;

	public static final int jz_forward_icon = 2131165450;

	public static final int jz_loading = 2131165451;

	public static final int jz_loading_bg = 2131165452;

	public static final int jz_pause_normal = 2131165453;

	public static final int jz_pause_pressed = 2131165454;

	public static final int jz_play_normal = 2131165455;

	public static final int jz_play_pressed = 2131165456;

	public static final int jz_restart_normal = 2131165457;

	public static final int jz_restart_pressed = 2131165458;

	public static final int jz_seek_thumb_normal = 2131165459;

	public static final int jz_seek_thumb_pressed = 2131165460;

	public static final int jz_share_normal = 2131165461;

	public static final int jz_share_pressed = 2131165462;

	public static final int jz_shrink = 2131165463;

	public static final int jz_title_bg = 2131165464;

	public static final int jz_volume_icon = 2131165465;

	public static final int jz_volume_progress_bg = 2131165466;

	/**
	 * The 36 frame names from _00 to _35 are contiguous. 2131165943 + 35 = 2131165978, which is
	 * loading_anim_img_35, so frame n has id 2131165943 + n for n from 0 to 35. That sum holds
	 * only inside this run, because the next name, navigation_empty_icon, jumps to 2131166021.
	 */
	public static final int loading_anim_img_00 = 2131165943;

	public static final int loading_anim_img_01 = 2131165944;

	public static final int loading_anim_img_02 = 2131165945;

	public static final int loading_anim_img_03 = 2131165946;

	public static final int loading_anim_img_04 = 2131165947;

	public static final int loading_anim_img_05 = 2131165948;

	public static final int loading_anim_img_06 = 2131165949;

	public static final int loading_anim_img_07 = 2131165950;

	public static final int loading_anim_img_08 = 2131165951;

	public static final int loading_anim_img_09 = 2131165952;

	public static final int loading_anim_img_10 = 2131165953;

	public static final int loading_anim_img_11 = 2131165954;

	public static final int loading_anim_img_12 = 2131165955;

	public static final int loading_anim_img_13 = 2131165956;

	public static final int loading_anim_img_14 = 2131165957;

	public static final int loading_anim_img_15 = 2131165958;

	public static final int loading_anim_img_16 = 2131165959;

	public static final int loading_anim_img_17 = 2131165960;

	public static final int loading_anim_img_18 = 2131165961;

	public static final int loading_anim_img_19 = 2131165962;

	public static final int loading_anim_img_20 = 2131165963;

	public static final int loading_anim_img_21 = 2131165964;

	public static final int loading_anim_img_22 = 2131165965;

	public static final int loading_anim_img_23 = 2131165966;

	public static final int loading_anim_img_24 = 2131165967;

	public static final int loading_anim_img_25 = 2131165968;

	public static final int loading_anim_img_26 = 2131165969;

	public static final int loading_anim_img_27 = 2131165970;

	public static final int loading_anim_img_28 = 2131165971;

	public static final int loading_anim_img_29 = 2131165972;

	public static final int loading_anim_img_30 = 2131165973;

	public static final int loading_anim_img_31 = 2131165974;

	public static final int loading_anim_img_32 = 2131165975;

	public static final int loading_anim_img_33 = 2131165976;

	public static final int loading_anim_img_34 = 2131165977;

	public static final int loading_anim_img_35 = 2131165978;

	/**
	 * This starts a run that ends with notify_panel_notification_icon_bg at 2131166135. It has no
	 * gaps and holds 2131166135 - 2131166021 + 1 = 115 entries, covering this name, every news_
	 * name and every notification and notify name.
	 */
	public static final int navigation_empty_icon = 2131166021;

	/**
	 * The 102 news_ names run from 2131166022 here to 2131166123 at news_zoom_out_from_right.
	 * Inserting a name into this run, or removing one, would shift the ids of everything after it,
	 * and compiled readers keep the old numbers.
	 */
	public static final int news_ad_17_input_suspend_bg = 2131166022;

	public static final int news_ad_arrow_right = 2131166023;

	public static final int news_ad_btn_corner = 2131166024;

	public static final int news_ad_btn_corner_disable = 2131166025;

	public static final int news_ad_btn_corner_hl = 2131166026;

	public static final int news_ad_dynamic_tag = 2131166027;

	public static final int news_ad_flag_bg = 2131166028;

	public static final int news_ad_list_tag = 2131166029;

	public static final int news_ad_selector_download_btn = 2131166030;

	public static final int news_ad_template_116_input_bg = 2131166031;

	public static final int news_ad_template_116_input_error_bg = 2131166032;

	public static final int news_ad_template_116_sign_up_bg = 2131166033;

	public static final int news_ad_tencent_logo = 2131166034;

	public static final int news_article_more = 2131166035;

	/**
	 * Names that differ only by a suffix, such as this one and news_article_more, are adjacent but
	 * independent ids (2131166036 and 2131166035). Nothing in this class links the two, so code
	 * that switches between them must name each one.
	 */
	public static final int news_article_more_h = 2131166036;

	public static final int news_article_video_back = 2131166037;

	/**
	 * This pair and the textcolor pair below hold four consecutive ids, 2131166038 to 2131166041.
	 * Each is chosen by name, and this class does not map one member of a pair to the other.
	 */
	public static final int news_badfeedback_state = 2131166038;

	public static final int news_badfeedback_state_nt = 2131166039;

	public static final int news_badfeedback_textcolor_state = 2131166040;

	public static final int news_badfeedback_textcolor_state_nt = 2131166041;

	public static final int news_big_back = 2131166042;

	public static final int news_big_back_h = 2131166043;

	/**
	 * This id, 2131166044, is distinct from brvah_sample_footer_loading at 2131165281, and the
	 * same holds for news_brvah_sample_footer_loading_progress against
	 * brvah_sample_footer_loading_progress. Replacing one name with the other in calling code
	 * changes which entry is used.
	 */
	public static final int news_brvah_sample_footer_loading = 2131166044;

	public static final int news_brvah_sample_footer_loading_progress = 2131166045;

	public static final int news_card_bg = 2131166046;

	public static final int news_card_bg_hl = 2131166047;

	public static final int news_ch_button_bg = 2131166048;

	public static final int news_ch_button_bg_blue_h = 2131166049;

	public static final int news_ch_button_bg_h = 2131166050;

	public static final int news_ch_button_bg_nt = 2131166051;

	/**
	 * news_circle_shadow (2131166052) and ic_circle_shadow (2131165405) are two separate constants
	 * with different values, so they are not interchangeable by value.
	 */
	public static final int news_circle_shadow = 2131166052;

	public static final int news_comment_count_bg = 2131166053;

	public static final int news_empty_ch = 2131166054;

	public static final int news_fab_shadow = 2131166055;

	public static final int news_fab_shadow_mini = 2131166056;

	public static final int news_feedback_bg = 2131166057;

	public static final int news_feedback_bg_down = 2131166058;

	public static final int news_feedback_bg_down_nt = 2131166059;

	public static final int news_feedback_bg_nt = 2131166060;

	public static final int news_feedback_bg_up = 2131166061;

	public static final int news_feedback_bg_up_nt = 2131166062;

	public static final int news_floating_refresh = 2131166063;

	public static final int news_floating_refresh_blue = 2131166064;

	public static final int news_ic_blank_smile = 2131166065;

	public static final int news_ic_failed = 2131166066;

	public static final int news_ic_share_highlight = 2131166067;

	public static final int news_ic_share_normal = 2131166068;

	public static final int news_list_feedback = 2131166069;

	public static final int news_list_feedback_trigger = 2131166070;

	public static final int news_list_picture_more = 2131166071;

	public static final int news_list_video = 2131166072;

	public static final int news_list_video_ns = 2131166073;

	public static final int news_news_comment = 2131166074;

	public static final int news_news_load_fail = 2131166075;

	public static final int news_notice_bg = 2131166076;

	public static final int news_notice_failure = 2131166077;

	public static final int news_notice_succeed = 2131166078;

	public static final int news_pic_number_bg = 2131166079;

	public static final int news_pic_number_bg_ns = 2131166080;

	public static final int news_pinglun_button = 2131166081;

	public static final int news_pull_to_refresh_anim = 2131166082;

	public static final int news_refresh_toast = 2131166083;

	public static final int news_refresh_toast_blue = 2131166084;

	public static final int news_retry_bg = 2131166085;

	public static final int news_selector_big_back_black_button = 2131166086;

	public static final int news_selector_btn_share = 2131166087;

	public static final int news_selector_card = 2131166088;

	public static final int news_selector_news_more = 2131166089;

	public static final int news_selector_topbar_close = 2131166090;

	public static final int news_selector_webview_close = 2131166091;

	public static final int news_selector_webview_next = 2131166092;

	public static final int news_selector_webview_prev = 2131166093;

	public static final int news_selector_webview_refresh = 2131166094;

	public static final int news_server_error = 2131166095;

	public static final int news_share_img = 2131166096;

	public static final int news_share_refresh = 2131166097;

	public static final int news_theme_kuaishou_eye = 2131166098;

	public static final int news_tips_bg = 2131166099;

	public static final int news_toolbar_back = 2131166100;

	public static final int news_toolbar_back_h = 2131166101;

	public static final int news_toolbar_back_no = 2131166102;

	public static final int news_toolbar_close = 2131166103;

	public static final int news_toolbar_close_h = 2131166104;

	public static final int news_toolbar_front = 2131166105;

	public static final int news_toolbar_front_h = 2131166106;

	public static final int news_toolbar_front_no = 2131166107;

	public static final int news_toolbar_refresh = 2131166108;

	public static final int news_toolbar_refresh_h = 2131166109;

	public static final int news_topbar_close = 2131166110;

	public static final int news_topbar_close_h = 2131166111;

	public static final int news_video_back = 2131166112;

	public static final int news_video_ic_more = 2131166113;

	public static final int news_video_ic_share = 2131166114;

	public static final int news_video_next = 2131166115;

	public static final int news_video_pic_number_bg_ns = 2131166116;

	public static final int news_video_play_icon = 2131166117;

	public static final int news_video_title_gradient_background = 2131166118;

	public static final int news_webpage_progressbar = 2131166119;

	public static final int news_webview_bg = 2131166120;

	public static final int news_yd_next_video_bg = 2131166121;

	public static final int news_zoom_in_from_right = 2131166122;

	public static final int news_zoom_out_from_right = 2131166123;

	/**
	 * The 12 notification names from 2131166124 to 2131166135 continue the run directly after
	 * news_zoom_out_from_right at 2131166123. notify_panel_notification_icon_bg closes the run
	 * because its name sorts after every notification_ name.
	 */
	public static final int notification_action_background = 2131166124;

	public static final int notification_bg = 2131166125;

	public static final int notification_bg_low = 2131166126;

	public static final int notification_bg_low_normal = 2131166127;

	public static final int notification_bg_low_pressed = 2131166128;

	public static final int notification_bg_normal = 2131166129;

	public static final int notification_bg_normal_pressed = 2131166130;

	public static final int notification_icon_background = 2131166131;

	public static final int notification_template_icon_bg = 2131166132;

	public static final int notification_template_icon_low_bg = 2131166133;

	public static final int notification_tile_bg = 2131166134;

	public static final int notify_panel_notification_icon_bg = 2131166135;

	/**
	 * The last two ids, 2131166360 and 2131166361, follow a gap of 224 values (2131166136 through
	 * 2131166359) after notify_panel_notification_icon_bg. tooltip_frame_light is the largest
	 * value in the class.
	 */
	public static final int tooltip_frame_dark = 2131166360;

	public static final int tooltip_frame_light = 2131166361;
}
