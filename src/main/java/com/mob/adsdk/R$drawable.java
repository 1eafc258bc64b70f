/*
 * Maps drawable names to the integer resource IDs that Android uses to find images, shapes and
 * selectors in the packaged app. Every field is a public static final int holding a hexadecimal
 * literal that begins with 0x7f07, and the names follow alphabetical order with values rising
 * alongside. Code elsewhere passes these constants to platform calls such as
 * Resources.getDrawable, ImageView.setImageResource or View.setBackgroundResource, which look the
 * ID up in the app's compiled resource table. The class holds no state and no methods, so no call
 * order applies; the only rule is that each value must match the resource table packaged with the
 * same build.
 */
package com.mob.adsdk;

/**
 * Java allows the dollar sign in identifiers, so source code names this class exactly as
 * R$drawable. Its binary name is the same one a nested class called drawable inside a class R in
 * this package would get, so the two cannot exist side by side in one package. The class is final,
 * so it cannot be subclassed, and it declares no constructor, which leaves only the implicit
 * public one. Nothing here ever needs an instance, because every member is static.
 */
public final class R$drawable {
	/**
	 * Android packs each resource ID into 32 bits: the top byte is the package, the next byte the
	 * resource type, and the low 16 bits the entry. Here 0x7f070006 splits into package 0x7f, type
	 * 0x07 and entry 0x0006, which is 6. Since 0x7f is below 0x80, the sign bit is clear and every
	 * value in this class is a positive int. None of them is 0, which the platform treats as "no
	 * resource"; View.setBackgroundResource(0), for example, removes the background rather than
	 * loading anything.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f070006;
	public static final int abc_action_bar_item_background_material=0x7f070007;
	public static final int abc_btn_borderless_material=0x7f070008;
	public static final int abc_btn_check_material=0x7f070009;
	/**
	 * These two IDs differ by one (0x7f07000b and 0x7f07000c) only because of where their names
	 * sort. Nothing in this class ties the second to the first, so callers should name each
	 * constant rather than add an offset to the other one.
	 */
	public static final int abc_btn_check_to_on_mtrl_000=0x7f07000b;
	public static final int abc_btn_check_to_on_mtrl_015=0x7f07000c;
	public static final int abc_btn_colored_material=0x7f07000d;
	public static final int abc_btn_default_mtrl_shape=0x7f07000e;
	public static final int abc_btn_radio_material=0x7f07000f;
	public static final int abc_btn_radio_to_on_mtrl_000=0x7f070011;
	public static final int abc_btn_radio_to_on_mtrl_015=0x7f070012;
	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070013;
	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070014;
	/**
	 * Fields declared static final with a constant initializer are compile-time constants. The
	 * Java compiler copies their values straight into any class that reads them, so a caller
	 * compiled against one set of values keeps those numbers until it is recompiled, even if this
	 * class changes later.
	 */
	public static final int abc_cab_background_internal_bg=0x7f070015;
	public static final int abc_cab_background_top_material=0x7f070016;
	public static final int abc_cab_background_top_mtrl_alpha=0x7f070017;
	public static final int abc_control_background_material=0x7f070018;
	public static final int abc_dialog_material_background=0x7f070019;
	public static final int abc_edit_text_material=0x7f07001a;
	/**
	 * A typical use is passing this constant to ImageView.setImageResource or to a similar setter
	 * that accepts a drawable ID. If the ID does not exist in the packaged resource table,
	 * Resources.getDrawable throws Resources.NotFoundException, and no drawable is loaded.
	 */
	public static final int abc_ic_ab_back_material=0x7f07001b;
	public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001c;
	public static final int abc_ic_clear_material=0x7f07001d;
	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07001e;
	public static final int abc_ic_go_search_api_material=0x7f07001f;
	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070020;
	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070021;
	public static final int abc_ic_menu_overflow_material=0x7f070022;
	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070023;
	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070024;
	public static final int abc_ic_menu_share_mtrl_alpha=0x7f070025;
	public static final int abc_ic_search_api_material=0x7f070026;
	public static final int abc_ic_voice_search_api_material=0x7f070027;
	/**
	 * The dark and light variants sit at adjacent IDs, 0x7f070028 and 0x7f070029. Code that picks
	 * one of them by theme has to name each constant explicitly, because their closeness follows
	 * only from alphabetical sorting.
	 */
	public static final int abc_item_background_holo_dark=0x7f070028;
	public static final int abc_item_background_holo_light=0x7f070029;
	public static final int abc_list_divider_material=0x7f07002a;
	public static final int abc_list_divider_mtrl_alpha=0x7f07002b;
	public static final int abc_list_focused_holo=0x7f07002c;
	public static final int abc_list_longpressed_holo=0x7f07002d;
	public static final int abc_list_pressed_holo_dark=0x7f07002e;
	public static final int abc_list_pressed_holo_light=0x7f07002f;
	/**
	 * The value steps from 0x7f07002f to 0x7f070030 here, and the next field goes on to
	 * 0x7f070031. The sequence carries on without a break until
	 * abc_spinner_textfield_background_material, which takes 0x7f070044.
	 */
	public static final int abc_list_selector_background_transition_holo_dark=0x7f070030;
	public static final int abc_list_selector_background_transition_holo_light=0x7f070031;
	public static final int abc_list_selector_disabled_holo_dark=0x7f070032;
	public static final int abc_list_selector_disabled_holo_light=0x7f070033;
	public static final int abc_list_selector_holo_dark=0x7f070034;
	public static final int abc_list_selector_holo_light=0x7f070035;
	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070036;
	public static final int abc_popup_background_mtrl_mult=0x7f070037;
	/**
	 * The three rating-bar IDs run 0x7f070038, 0x7f070039 and 0x7f07003a in name order. Each can
	 * be given on its own to any API that accepts a drawable ID.
	 */
	public static final int abc_ratingbar_indicator_material=0x7f070038;
	public static final int abc_ratingbar_material=0x7f070039;
	public static final int abc_ratingbar_small_material=0x7f07003a;
	public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003b;
	public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003c;
	public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07003d;
	public static final int abc_scrubber_primary_mtrl_alpha=0x7f07003e;
	public static final int abc_scrubber_track_mtrl_alpha=0x7f07003f;
	public static final int abc_seekbar_thumb_material=0x7f070040;
	public static final int abc_seekbar_tick_mark_material=0x7f070041;
	public static final int abc_seekbar_track_material=0x7f070042;
	public static final int abc_spinner_mtrl_am_alpha=0x7f070043;
	public static final int abc_spinner_textfield_background_material=0x7f070044;
	/**
	 * The entry index jumps from 0x0044 on the line above to 0x0047 here, so IDs in this list are
	 * not one contiguous range. Code must not loop over a numeric span of IDs and assume every
	 * number inside it maps to a field below.
	 */
	public static final int abc_switch_thumb_material=0x7f070047;
	public static final int abc_switch_track_mtrl_alpha=0x7f070048;
	public static final int abc_tab_indicator_material=0x7f070049;
	public static final int abc_tab_indicator_mtrl_alpha=0x7f07004a;
	public static final int abc_text_cursor_material=0x7f07004b;
	public static final int abc_textfield_activated_mtrl_alpha=0x7f07004f;
	public static final int abc_textfield_default_mtrl_alpha=0x7f070050;
	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070051;
	public static final int abc_textfield_search_default_mtrl_alpha=0x7f070052;
	public static final int abc_textfield_search_material=0x7f070053;
	/**
	 * This constant behaves like the others: the int 0x7f070054 is copied into each compiled
	 * caller, and resolving it at run time depends on the packaged resource table holding entry
	 * 0x0054 under type 0x07.
	 */
	public static final int abc_vector_test=0x7f070054;
	/**
	 * These two values, 0x7f070055 and 0x7f070056, are neighbours. A caller that swaps between
	 * them, for example on a visibility toggle, must keep a reference to both constants rather
	 * than compute one from the other.
	 */
	public static final int avd_hide_password=0x7f070055;
	public static final int avd_show_password=0x7f070056;
	/**
	 * The value jumps from 0x7f070056 to 0x7f070073 at this prefix. IDs increase from group to
	 * group but are not evenly spaced, so the difference between two groups carries no meaning a
	 * caller can rely on.
	 */
	public static final int d2_circle_button=0x7f070073;
	public static final int d2_loading=0x7f070074;
	public static final int d2_shape_corner_10=0x7f070075;
	public static final int d2_shape_download=0x7f070076;
	public static final int d2_shape_top_corner_10=0x7f070077;
	/**
	 * The design_ entries take five consecutive values, 0x7f070078 through 0x7f07007c. The next
	 * prefix starts much higher, at 0x7f0700c0.
	 */
	public static final int design_fab_background=0x7f070078;
	public static final int design_ic_visibility=0x7f070079;
	public static final int design_ic_visibility_off=0x7f07007a;
	public static final int design_password_eye=0x7f07007b;
	public static final int design_snackbar_background=0x7f07007c;
	/**
	 * The gdt_ entries run from 0x7f0700c0 to 0x7f0700db without a gap, which is 0xdb minus 0xc0
	 * plus one, or 28 IDs, one on each of the 28 lines from here to gdt_ic_volume_on.
	 */
	public static final int gdt_ic_back=0x7f0700c0;
	public static final int gdt_ic_browse=0x7f0700c1;
	public static final int gdt_ic_download=0x7f0700c2;
	public static final int gdt_ic_enter_fullscreen=0x7f0700c3;
	public static final int gdt_ic_exit_fullscreen=0x7f0700c4;
	public static final int gdt_ic_express_back_to_port=0x7f0700c5;
	public static final int gdt_ic_express_close=0x7f0700c6;
	public static final int gdt_ic_express_enter_fullscreen=0x7f0700c7;
	public static final int gdt_ic_express_pause=0x7f0700c8;
	public static final int gdt_ic_express_play=0x7f0700c9;
	public static final int gdt_ic_express_volume_off=0x7f0700ca;
	public static final int gdt_ic_express_volume_on=0x7f0700cb;
	public static final int gdt_ic_gesture_arrow_down=0x7f0700cc;
	public static final int gdt_ic_gesture_arrow_right=0x7f0700cd;
	public static final int gdt_ic_gesture_hand=0x7f0700ce;
	public static final int gdt_ic_native_back=0x7f0700cf;
	public static final int gdt_ic_native_download=0x7f0700d0;
	public static final int gdt_ic_native_volume_off=0x7f0700d1;
	public static final int gdt_ic_native_volume_on=0x7f0700d2;
	public static final int gdt_ic_pause=0x7f0700d3;
	/**
	 * Worked value: 0x7f0700d4 equals 127 times 16777216, plus 7 times 65536, plus 212, which
	 * comes to 2131165396. That decimal number is what appears in debugger output or in logs that
	 * print the raw ID, and the entry index within type 0x07 is 212.
	 */
	public static final int gdt_ic_play=0x7f0700d4;
	public static final int gdt_ic_progress_thumb_normal=0x7f0700d5;
	public static final int gdt_ic_replay=0x7f0700d6;
	public static final int gdt_ic_seekbar_background=0x7f0700d7;
	public static final int gdt_ic_seekbar_progress=0x7f0700d8;
	public static final int gdt_ic_video_detail_close=0x7f0700d9;
	/**
	 * The off and on volume icons are 0x7f0700da and 0x7f0700db. A player toggling between them
	 * should keep both constants, since the order of the two values depends only on their names.
	 */
	public static final int gdt_ic_volume_off=0x7f0700da;
	public static final int gdt_ic_volume_on=0x7f0700db;
	/**
	 * The ic_mtrl_chip_ entries start at 0x7f0700e3 after a jump from 0x7f0700db and run
	 * consecutively to 0x7f0700e5.
	 */
	public static final int ic_mtrl_chip_checked_black=0x7f0700e3;
	public static final int ic_mtrl_chip_checked_circle=0x7f0700e4;
	public static final int ic_mtrl_chip_close_circle=0x7f0700e5;
	/**
	 * The name is spelled with kasd_ as it stands, and it sorts before ksad_ alphabetically. That
	 * is why its value, 0x7f07011b, and the next one, 0x7f07011c, come just before
	 * ksad_ad_dislike_bottom at 0x7f07011d.
	 */
	public static final int kasd_news_detail_expand_icon=0x7f07011b;
	public static final int kasd_news_more_icon=0x7f07011c;
	/**
	 * The ksad_ block runs from 0x7f07011d here to 0x7f0702c6 at
	 * ksad_webview_titlebar_back_normal. That span is 0x2c6 minus 0x11d plus one, or 426 values,
	 * and the block fills exactly 426 lines with one value per field and no gaps.
	 */
	public static final int ksad_ad_dislike_bottom=0x7f07011d;
	public static final int ksad_ad_dislike_gray=0x7f07011e;
	public static final int ksad_ad_dislike_white=0x7f07011f;
	public static final int ksad_ad_hand=0x7f070120;
	public static final int ksad_api_default_app_icon=0x7f070121;
	public static final int ksad_arrow_left=0x7f070122;
	public static final int ksad_author_icon_bg=0x7f070123;
	public static final int ksad_author_live_tip=0x7f070124;
	public static final int ksad_blur_def_bg=0x7f070125;
	public static final int ksad_bottom_ad_tag_icon=0x7f070126;
	public static final int ksad_bottom_adtag_bg=0x7f070127;
	public static final int ksad_btn_arrow_gray=0x7f070128;
	public static final int ksad_btn_arrow_light=0x7f070129;
	public static final int ksad_click_wave_bg=0x7f07012a;
	public static final int ksad_comment_bottom_ad_bg=0x7f07012b;
	public static final int ksad_comment_bottom_ad_night_bg=0x7f07012c;
	public static final int ksad_comment_bottom_ad_panel_close_img=0x7f07012d;
	public static final int ksad_comment_bottom_ad_panel_close_img_night=0x7f07012e;
	public static final int ksad_comment_bottom_link_btn_bg=0x7f07012f;
	public static final int ksad_compliance_view_bg=0x7f070130;
	public static final int ksad_compliance_white_bg=0x7f070131;
	public static final int ksad_content_ad_dislike_bottom=0x7f070132;
	public static final int ksad_content_alliance_detail_bottom_bg=0x7f070133;
	public static final int ksad_content_bottom_bg=0x7f070134;
	public static final int ksad_content_bottom_ec_red=0x7f070135;
	public static final int ksad_content_detail_wallpaper_enter_bg=0x7f070136;
	public static final int ksad_content_draw_force_look_icon=0x7f070137;
	public static final int ksad_content_feed_home_item_bg=0x7f070138;
	public static final int ksad_content_feed_item_close=0x7f070139;
	/**
	 * The plain and _night variants are adjacent, 0x7f070139 and 0x7f07013a. Whatever decides
	 * between them must reference each by name, because an added or removed drawable elsewhere in
	 * the alphabet can shift both numbers.
	 */
	public static final int ksad_content_feed_item_close_night=0x7f07013a;
	public static final int ksad_content_feed_item_video_bottom_bg=0x7f07013b;
	public static final int ksad_content_feed_item_video_dislike_img=0x7f07013c;
	public static final int ksad_content_feed_item_video_title_bg=0x7f07013d;
	public static final int ksad_content_feed_play=0x7f07013e;
	public static final int ksad_content_feed_right_arrow=0x7f07013f;
	public static final int ksad_content_logo_bg=0x7f070140;
	public static final int ksad_content_more_report_dislike_content_item_bg=0x7f070141;
	public static final int ksad_content_more_report_dislike_content_item_bg_night=0x7f070142;
	public static final int ksad_content_navi_back=0x7f070143;
	public static final int ksad_content_network_error=0x7f070144;
	public static final int ksad_convert_app_icon_blank=0x7f070145;
	public static final int ksad_convert_app_icon_white=0x7f070146;
	public static final int ksad_convert_app_small_icon_blue=0x7f070147;
	public static final int ksad_convert_h5_icon_blank=0x7f070148;
	public static final int ksad_convert_h5_icon_white=0x7f070149;
	public static final int ksad_convert_h5_small_icon_blue=0x7f07014a;
	public static final int ksad_coupon_dialog_action_btn_bg=0x7f07014b;
	public static final int ksad_coupon_dialog_bg=0x7f07014c;
	public static final int ksad_coupon_entry_close_img=0x7f07014d;
	public static final int ksad_default_ad_author_icon=0x7f07014e;
	public static final int ksad_default_app_icon=0x7f07014f;
	public static final int ksad_dialog_left_button_bg=0x7f070150;
	public static final int ksad_dialog_panel_bg=0x7f070151;
	public static final int ksad_dialog_right_button_bg=0x7f070152;
	public static final int ksad_download_progress_mask_bg=0x7f070153;
	public static final int ksad_draw_bottom_bg=0x7f070154;
	public static final int ksad_draw_card_close=0x7f070155;
	public static final int ksad_draw_card_white_bg=0x7f070156;
	public static final int ksad_draw_concert_light_bg=0x7f070157;
	public static final int ksad_draw_convert_light_press=0x7f070158;
	public static final int ksad_draw_convert_light_unpress=0x7f070159;
	public static final int ksad_draw_convert_normal_bg=0x7f07015a;
	public static final int ksad_draw_download_progress=0x7f07015b;
	public static final int ksad_draw_force_look_bg=0x7f07015c;
	public static final int ksad_edittext_background=0x7f07015d;
	public static final int ksad_emotion_loading=0x7f07015e;
	public static final int ksad_enter_5_like=0x7f07015f;
	public static final int ksad_entry_5_video_bg=0x7f070160;
	public static final int ksad_entry_arrow=0x7f070161;
	public static final int ksad_entry_bg_ad_bottom=0x7f070162;
	public static final int ksad_entry_bg_black=0x7f070163;
	public static final int ksad_entry_bg_black_pressed=0x7f070164;
	/**
	 * The _selector ID 0x7f070165 follows the plain and _pressed IDs, 0x7f070163 and 0x7f070164.
	 * Here too the order comes from alphabetical sorting and not from any relation the code
	 * checks.
	 */
	public static final int ksad_entry_bg_black_selector=0x7f070165;
	public static final int ksad_entry_bg_gray=0x7f070166;
	public static final int ksad_entry_bg_gray_pressed=0x7f070167;
	public static final int ksad_entry_bg_gray_selector=0x7f070168;
	public static final int ksad_entry_duration_bg=0x7f070169;
	public static final int ksad_entry_item_ad_button_bg=0x7f07016a;
	public static final int ksad_entry_item_ad_button_bg_selector=0x7f07016b;
	public static final int ksad_entry_item_ad_button_focus_bg=0x7f07016c;
	public static final int ksad_entry_item_ad_button_focus_pressed_bg=0x7f07016d;
	public static final int ksad_entry_like=0x7f07016e;
	public static final int ksad_entry_lookmore_black_bg=0x7f07016f;
	public static final int ksad_entry_play=0x7f070170;
	public static final int ksad_entry_play_pressed=0x7f070171;
	public static final int ksad_entry_play_selector=0x7f070172;
	public static final int ksad_entrybig_play=0x7f070173;
	public static final int ksad_entrybig_play_pressed=0x7f070174;
	public static final int ksad_entrybig_play_selector=0x7f070175;
	public static final int ksad_entryitem4_play=0x7f070176;
	public static final int ksad_entryitem5_play=0x7f070177;
	public static final int ksad_entryitem_top_bg=0x7f070178;
	public static final int ksad_entrytitle_arrow=0x7f070179;
	public static final int ksad_entrytitle_arrow_night=0x7f07017a;
	public static final int ksad_feed_app_download_before_bg=0x7f07017b;
	public static final int ksad_feed_download_progress=0x7f07017c;
	public static final int ksad_feed_immerse_image_bg=0x7f07017d;
	/**
	 * Six cover-background IDs, from 0x7f07017e to 0x7f070183, pair a base name with a _night name
	 * for the default, large and small sizes. Each pair differs by one here, but only because of
	 * name order.
	 */
	public static final int ksad_feed_item_cover_bg=0x7f07017e;
	public static final int ksad_feed_item_cover_bg_night=0x7f07017f;
	public static final int ksad_feed_item_cover_large_bg=0x7f070180;
	public static final int ksad_feed_item_cover_large_bg_night=0x7f070181;
	public static final int ksad_feed_item_cover_small_bg=0x7f070182;
	public static final int ksad_feed_item_cover_small_bg_night=0x7f070183;
	public static final int ksad_feed_item_covert_btn_finish_bg=0x7f070184;
	public static final int ksad_feed_item_covert_btn_finish_normal_bg=0x7f070185;
	public static final int ksad_feed_item_covert_btn_finish_selected_bg=0x7f070186;
	public static final int ksad_feed_item_covert_btn_idle_bg=0x7f070187;
	public static final int ksad_feed_item_covert_btn_idle_bg_night=0x7f070188;
	public static final int ksad_feed_item_covert_btn_idle_normal_bg=0x7f070189;
	public static final int ksad_feed_item_covert_btn_idle_normal_bg_night=0x7f07018a;
	public static final int ksad_feed_item_covert_btn_idle_selected_bg=0x7f07018b;
	public static final int ksad_feed_item_covert_btn_idle_selected_bg_night=0x7f07018c;
	public static final int ksad_feed_item_single_large_covert_btn_bg=0x7f07018d;
	public static final int ksad_feed_item_single_large_covert_btn_normal_bg=0x7f07018e;
	public static final int ksad_feed_item_single_large_covert_btn_selected_bg=0x7f07018f;
	public static final int ksad_feed_wallpaper_like_selected=0x7f070190;
	public static final int ksad_feed_wallpaper_like_unselected=0x7f070191;
	public static final int ksad_feed_wallpaper_video_like_item=0x7f070192;
	public static final int ksad_feedback_submit_btn_gb=0x7f070193;
	public static final int ksad_feedback_submit_btn_gb_pressed=0x7f070194;
	public static final int ksad_feedback_submit_btn_gb_selector=0x7f070195;
	public static final int ksad_func_button_media_share=0x7f070196;
	public static final int ksad_func_button_media_share_night=0x7f070197;
	public static final int ksad_func_button_photo_author_shield=0x7f070198;
	public static final int ksad_func_button_photo_author_shield_night=0x7f070199;
	public static final int ksad_func_button_photo_report_dislike=0x7f07019a;
	public static final int ksad_func_button_photo_report_dislike_night=0x7f07019b;
	public static final int ksad_func_button_photo_report_dislike_panel_close=0x7f07019c;
	public static final int ksad_func_button_photo_report_dislike_panel_close_night=0x7f07019d;
	/**
	 * The share names here do not mirror each other: one ends in _2 and its neighbour in _night.
	 * Callers pairing them must use these exact identifiers as written.
	 */
	public static final int ksad_func_button_photo_share_2=0x7f07019e;
	public static final int ksad_func_button_photo_share_night=0x7f07019f;
	public static final int ksad_home_banner_ad_link_btn=0x7f0701a0;
	public static final int ksad_home_banner_bg=0x7f0701a1;
	public static final int ksad_home_banner_close_img=0x7f0701a2;
	public static final int ksad_home_feed_item_like_icon=0x7f0701a3;
	public static final int ksad_home_tab_color=0x7f0701a4;
	public static final int ksad_horizontal_back_btn=0x7f0701a5;
	public static final int ksad_horizontal_detail_bottom_bg=0x7f0701a6;
	public static final int ksad_horizontal_detail_item_video_watch_item=0x7f0701a7;
	public static final int ksad_horizontal_detail_kuaikandian_water_mark=0x7f0701a8;
	public static final int ksad_horizontal_detail_related_cover_bg=0x7f0701a9;
	public static final int ksad_horizontal_detail_top_bg=0x7f0701aa;
	public static final int ksad_horizontal_detail_video_bottom_progress_thumb=0x7f0701ab;
	public static final int ksad_horizontal_detail_video_error_btn_bg=0x7f0701ac;
	public static final int ksad_horizontal_detail_video_feed_divider_bg=0x7f0701ad;
	public static final int ksad_horizontal_detail_video_pause_img=0x7f0701ae;
	public static final int ksad_horizontal_detail_video_play_img=0x7f0701af;
	public static final int ksad_horizontal_detail_video_progress_bg=0x7f0701b0;
	public static final int ksad_horizontal_detail_video_related_arrow=0x7f0701b1;
	public static final int ksad_horizontal_detail_video_related_divider_bg=0x7f0701b2;
	public static final int ksad_horizontal_detail_video_replay_img=0x7f0701b3;
	public static final int ksad_horizontal_feed_item_video_like_item_like=0x7f0701b4;
	public static final int ksad_horizontal_feed_item_video_like_item_unlike=0x7f0701b5;
	public static final int ksad_horizontal_feed_item_video_watch_item=0x7f0701b6;
	public static final int ksad_horizontal_feed_news_divider_bg=0x7f0701b7;
	public static final int ksad_horizontal_feed_video_pause_img=0x7f0701b8;
	public static final int ksad_horizontal_feed_video_play_img=0x7f0701b9;
	public static final int ksad_horizontal_video_like_item=0x7f0701ba;
	/**
	 * Android resource IDs for an app's own package are assigned at build time and can shift when
	 * drawables are added or removed. Storing one of these numbers in preferences or on disk and
	 * reading it back after an update can therefore point at a different image.
	 */
	public static final int ksad_ic_ad_logo_weak=0x7f0701bb;
	public static final int ksad_ic_arrow_right=0x7f0701bc;
	public static final int ksad_ic_arrow_right_main_color=0x7f0701bd;
	public static final int ksad_ic_clock=0x7f0701be;
	public static final int ksad_ic_clock_grey=0x7f0701bf;
	public static final int ksad_ic_default_user_avatar=0x7f0701c0;
	public static final int ksad_ic_fire=0x7f0701c1;
	public static final int ksad_ic_reflux_recommend=0x7f0701c2;
	public static final int ksad_ic_relate_vide_play=0x7f0701c3;
	public static final int ksad_ic_rotate_line=0x7f0701c4;
	public static final int ksad_ic_rotate_phone=0x7f0701c5;
	public static final int ksad_ic_shake_hand=0x7f0701c6;
	public static final int ksad_ic_shake_phone=0x7f0701c7;
	public static final int ksad_ic_shopping=0x7f0701c8;
	public static final int ksad_icon_ad_logo=0x7f0701c9;
	public static final int ksad_icon_auto_close=0x7f0701ca;
	/**
	 * The install-tips entries run consecutively from 0x7f0701cb to 0x7f0701d0. Each one resolves
	 * independently through the resource table.
	 */
	public static final int ksad_install_dialog_bg=0x7f0701cb;
	public static final int ksad_install_tips_bg=0x7f0701cc;
	public static final int ksad_install_tips_bottom_bg=0x7f0701cd;
	public static final int ksad_install_tips_btn_install_bg=0x7f0701ce;
	public static final int ksad_install_tips_btn_install_bottom_bg=0x7f0701cf;
	public static final int ksad_install_tips_ic_close=0x7f0701d0;
	/**
	 * The interstitial group covers 0x7f0701d1 through 0x7f0701e0, which is 16 IDs. The mute and
	 * unmute pair is 0x7f0701d9 and 0x7f0701df, so they are not neighbours; their positions follow
	 * the letters of their names.
	 */
	public static final int ksad_interstitial_actionbar_app_progress=0x7f0701d1;
	public static final int ksad_interstitial_btn_bg=0x7f0701d2;
	public static final int ksad_interstitial_btn_voice=0x7f0701d3;
	public static final int ksad_interstitial_btn_watch_continue_bg=0x7f0701d4;
	public static final int ksad_interstitial_close=0x7f0701d5;
	public static final int ksad_interstitial_intercept_dialog_bg=0x7f0701d6;
	public static final int ksad_interstitial_left_arrow=0x7f0701d7;
	public static final int ksad_interstitial_left_slide_bg=0x7f0701d8;
	public static final int ksad_interstitial_mute=0x7f0701d9;
	public static final int ksad_interstitial_playable_timer_bg=0x7f0701da;
	public static final int ksad_interstitial_right_arrow=0x7f0701db;
	public static final int ksad_interstitial_right_slide_bg=0x7f0701dc;
	public static final int ksad_interstitial_toast_bg=0x7f0701dd;
	public static final int ksad_interstitial_toast_logo=0x7f0701de;
	public static final int ksad_interstitial_unmute=0x7f0701df;
	public static final int ksad_interstitial_video_play=0x7f0701e0;
	public static final int ksad_jinniu_light_sweep=0x7f0701e1;
	/**
	 * The ksad_ksad_ names are used exactly as written. Any lookup by string, such as
	 * Resources.getIdentifier, has to include the doubled prefix, or it returns 0.
	 */
	public static final int ksad_ksad_reward_btn_blue_bg=0x7f0701e2;
	public static final int ksad_ksad_reward_follow_btn_follow_bg=0x7f0701e3;
	public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg=0x7f0701e4;
	public static final int ksad_live_icon_corner_badge_bg=0x7f0701e5;
	public static final int ksad_live_top_back=0x7f0701e6;
	public static final int ksad_loading_btn_bg=0x7f0701e7;
	public static final int ksad_loading_entry=0x7f0701e8;
	public static final int ksad_login_back=0x7f0701e9;
	public static final int ksad_logo_gray=0x7f0701ea;
	public static final int ksad_logo_white=0x7f0701eb;
	public static final int ksad_look_related_close_btn=0x7f0701ec;
	public static final int ksad_main_color_card_bg=0x7f0701ed;
	public static final int ksad_message_toast_2_bg=0x7f0701ee;
	public static final int ksad_message_toast_bg=0x7f0701ef;
	public static final int ksad_native_video_duration_bg=0x7f0701f0;
	public static final int ksad_nav_btn_back_white_normal=0x7f0701f1;
	public static final int ksad_nav_btn_back_white_shadow=0x7f0701f2;
	public static final int ksad_nav_btn_more_white_normal=0x7f0701f3;
	public static final int ksad_nav_btn_more_white_shadow=0x7f0701f4;
	public static final int ksad_navi_back_selector=0x7f0701f5;
	public static final int ksad_navi_close_selector=0x7f0701f6;
	public static final int ksad_navigation_back=0x7f0701f7;
	public static final int ksad_navigation_back_pressed=0x7f0701f8;
	public static final int ksad_navigation_close=0x7f0701f9;
	public static final int ksad_navigation_close_pressed=0x7f0701fa;
	public static final int ksad_new_goods_discount_bg=0x7f0701fb;
	public static final int ksad_news_back_icon=0x7f0701fc;
	public static final int ksad_news_detail_expand_bg=0x7f0701fd;
	public static final int ksad_news_web_expand_bg=0x7f0701fe;
	/**
	 * The checked and unchecked notification button backgrounds are 0x7f0701ff and 0x7f070200. The
	 * low 16 bits roll over from 0x01ff to 0x0200 at this point, which only changes the entry
	 * index; the package and type bytes stay 0x7f and 0x07.
	 */
	public static final int ksad_notification_control_btn_bg_checked=0x7f0701ff;
	public static final int ksad_notification_control_btn_bg_unchecked=0x7f070200;
	public static final int ksad_notification_default_icon=0x7f070201;
	public static final int ksad_notification_install_bg=0x7f070202;
	public static final int ksad_notification_progress=0x7f070203;
	public static final int ksad_notification_small_icon=0x7f070204;
	public static final int ksad_page_close=0x7f070205;
	public static final int ksad_page_loading_error_retry_dark_bg=0x7f070206;
	public static final int ksad_page_loading_error_retry_light_bg=0x7f070207;
	public static final int ksad_page_loading_network_error=0x7f070208;
	public static final int ksad_patch_ad_actionbar_bg=0x7f070209;
	public static final int ksad_patch_ad_close_btn=0x7f07020a;
	/**
	 * The three goods-source IDs, 0x7f07020b to 0x7f07020d, use suffixes that are kept exactly as
	 * they stand. A caller mapping a source value to one of them has to pick the constant
	 * explicitly.
	 */
	public static final int ksad_patch_goods_source_jd=0x7f07020b;
	public static final int ksad_patch_goods_source_kwai=0x7f07020c;
	public static final int ksad_patch_goods_source_tb=0x7f07020d;
	public static final int ksad_photo_bottom_ec_text_bg=0x7f07020e;
	public static final int ksad_photo_bottom_panel_bg=0x7f07020f;
	public static final int ksad_photo_bottom_panel_night_bg=0x7f070210;
	public static final int ksad_photo_comment_ad_item_link_img=0x7f070211;
	public static final int ksad_photo_comment_ad_item_link_img_night=0x7f070212;
	public static final int ksad_photo_comment_button_2=0x7f070213;
	public static final int ksad_photo_comment_item_self=0x7f070214;
	public static final int ksad_photo_comment_like_button_2_normal=0x7f070215;
	public static final int ksad_photo_comment_like_button_2_selected=0x7f070216;
	public static final int ksad_photo_comment_list_panel_close_btn_night=0x7f070217;
	public static final int ksad_photo_comment_list_panel_close_btn_normal=0x7f070218;
	public static final int ksad_photo_default_author_icon=0x7f070219;
	public static final int ksad_photo_default_author_icon_2=0x7f07021a;
	public static final int ksad_photo_detail_top_mask_bg=0x7f07021b;
	public static final int ksad_photo_hot_enter_label=0x7f07021c;
	/**
	 * The normal and selected like-button IDs are 0x7f07021d and 0x7f07021e. As with the other
	 * state pairs, code switching states must name both constants.
	 */
	public static final int ksad_photo_like_button_2_normal=0x7f07021d;
	public static final int ksad_photo_like_button_2_selected=0x7f07021e;
	public static final int ksad_photo_look_related_bottom_button=0x7f07021f;
	public static final int ksad_photo_more_button_2_bg=0x7f070220;
	public static final int ksad_photo_related_cover_bg=0x7f070221;
	public static final int ksad_photo_video_play_icon=0x7f070222;
	public static final int ksad_photo_video_play_icon_2=0x7f070223;
	public static final int ksad_play_again_dialog_img=0x7f070224;
	public static final int ksad_play_again_dialog_img_bg=0x7f070225;
	public static final int ksad_playable_pre_tips_bg=0x7f070226;
	public static final int ksad_profile_author_icon=0x7f070227;
	public static final int ksad_profile_author_shield_image=0x7f070228;
	public static final int ksad_profile_like_icon=0x7f070229;
	public static final int ksad_profile_nav_btn_back_shadow=0x7f07022a;
	public static final int ksad_profile_nav_btn_back_white=0x7f07022b;
	public static final int ksad_profile_nav_btn_more_shadow=0x7f07022c;
	public static final int ksad_profile_nav_btn_more_white=0x7f07022d;
	public static final int ksad_profile_shield_relief_btn_bg=0x7f07022e;
	public static final int ksad_profile_watched_icon=0x7f07022f;
	public static final int ksad_progress_panel_bg=0x7f070230;
	public static final int ksad_realted_video_cover_bg=0x7f070231;
	public static final int ksad_reflux_card_cover=0x7f070232;
	public static final int ksad_reflux_card_divider=0x7f070233;
	public static final int ksad_reflux_left_app_download_before_bg=0x7f070234;
	public static final int ksad_reflux_left_download_progress=0x7f070235;
	public static final int ksad_reflux_title_bg=0x7f070236;
	public static final int ksad_reflux_top_app_download_before_bg=0x7f070237;
	public static final int ksad_reflux_top_download_progress=0x7f070238;
	public static final int ksad_related_item_bottom_bg=0x7f070239;
	public static final int ksad_related_panel_bg=0x7f07023a;
	/**
	 * The reward entries run from 0x7f07023b to 0x7f070255 without a gap, so 27 fields share the
	 * ksad_reward_ prefix. Those 27 fields fill these 27 lines.
	 */
	public static final int ksad_reward_apk_stars_divider=0x7f07023b;
	public static final int ksad_reward_apk_tags_divider=0x7f07023c;
	public static final int ksad_reward_call_bg=0x7f07023d;
	public static final int ksad_reward_card_bg=0x7f07023e;
	public static final int ksad_reward_card_close=0x7f07023f;
	public static final int ksad_reward_card_tag_bg=0x7f070240;
	public static final int ksad_reward_card_tag_white_bg=0x7f070241;
	public static final int ksad_reward_deep_task_icon_bg=0x7f070242;
	public static final int ksad_reward_deep_task_view_bg=0x7f070243;
	public static final int ksad_reward_dialog_image=0x7f070244;
	public static final int ksad_reward_follow_add=0x7f070245;
	public static final int ksad_reward_follow_arrow_down=0x7f070246;
	public static final int ksad_reward_gift=0x7f070247;
	public static final int ksad_reward_install_btn_bg=0x7f070248;
	public static final int ksad_reward_jinniu_close=0x7f070249;
	public static final int ksad_reward_live_app_download_bg=0x7f07024a;
	public static final int ksad_reward_live_download_progress=0x7f07024b;
	public static final int ksad_reward_open_land_page_time_bg=0x7f07024c;
	public static final int ksad_reward_order_card_coupon_divider=0x7f07024d;
	public static final int ksad_reward_preload=0x7f07024e;
	public static final int ksad_reward_red_right_arrow=0x7f07024f;
	public static final int ksad_reward_reflux_recommand=0x7f070250;
	public static final int ksad_reward_reflux_title_close=0x7f070251;
	public static final int ksad_reward_step_big_icon_forground=0x7f070252;
	public static final int ksad_reward_step_icon_bg_unchecked=0x7f070253;
	public static final int ksad_reward_step_icon_checked=0x7f070254;
	public static final int ksad_reward_task_dialog_bg=0x7f070255;
	public static final int ksad_round_light=0x7f070256;
	/**
	 * This constant is a compile-time int like every other field, so it can appear as a case label
	 * in a switch statement, because Java accepts constant expressions there.
	 */
	public static final int ksad_sdk_logo=0x7f070257;
	public static final int ksad_seekbar_btn_slider=0x7f070258;
	public static final int ksad_seekbar_btn_slider_gray=0x7f070259;
	public static final int ksad_shake_center_bg=0x7f07025a;
	public static final int ksad_shake_layout_bg=0x7f07025b;
	public static final int ksad_shake_tips_bg=0x7f07025c;
	public static final int ksad_shake_tips_icon_bg=0x7f07025d;
	public static final int ksad_skip_view_bg=0x7f07025e;
	public static final int ksad_slide_profile_corner_left_bottom=0x7f07025f;
	public static final int ksad_slide_profile_corner_left_top=0x7f070260;
	public static final int ksad_slide_profile_corner_right_bottom=0x7f070261;
	public static final int ksad_slide_profile_corner_right_top=0x7f070262;
	public static final int ksad_slide_profile_item_bg=0x7f070263;
	public static final int ksad_slide_profile_item_bg_normal=0x7f070264;
	public static final int ksad_slide_profile_item_bg_selected=0x7f070265;
	public static final int ksad_slide_profile_item_play_icon=0x7f070266;
	public static final int ksad_slide_profile_pause=0x7f070267;
	public static final int ksad_slide_profile_play=0x7f070268;
	/**
	 * The splash entries occupy 0x7f070269 through 0x7f070279. The mute, mute_pressed, unmute and
	 * unmute_pressed IDs sit at 0x273, 0x274, 0x277 and 0x278 in the low bits, with the sound
	 * selector at 0x276 between them.
	 */
	public static final int ksad_splash_actionbar_bg=0x7f070269;
	public static final int ksad_splash_bg_slide=0x7f07026a;
	public static final int ksad_splash_float_white_bg=0x7f07026b;
	public static final int ksad_splash_hand=0x7f07026c;
	public static final int ksad_splash_hand_lb=0x7f07026d;
	public static final int ksad_splash_hand_lt=0x7f07026e;
	public static final int ksad_splash_hand_rb=0x7f07026f;
	public static final int ksad_splash_hand_rt=0x7f070270;
	public static final int ksad_splash_logo=0x7f070271;
	public static final int ksad_splash_logo_bg=0x7f070272;
	public static final int ksad_splash_mute=0x7f070273;
	public static final int ksad_splash_mute_pressed=0x7f070274;
	public static final int ksad_splash_side_bg=0x7f070275;
	public static final int ksad_splash_sound_selector=0x7f070276;
	public static final int ksad_splash_unmute=0x7f070277;
	public static final int ksad_splash_unmute_pressed=0x7f070278;
	public static final int ksad_splash_vplus_close=0x7f070279;
	/**
	 * The checked, half and unchecked star IDs are 0x7f07027a, 0x7f07027b and 0x7f07027c. A caller
	 * mapping a star state to an image must choose among these three by name.
	 */
	public static final int ksad_star_checked=0x7f07027a;
	public static final int ksad_star_half=0x7f07027b;
	public static final int ksad_star_unchecked=0x7f07027c;
	public static final int ksad_stay_dialog_bg=0x7f07027d;
	public static final int ksad_stay_dialog_close=0x7f07027e;
	public static final int ksad_stay_dialog_header=0x7f07027f;
	public static final int ksad_stay_dialog_positive_btn_bg=0x7f070280;
	public static final int ksad_stay_dialog_right_arrow=0x7f070281;
	public static final int ksad_tips_card_bg=0x7f070282;
	public static final int ksad_toast_corner_bg=0x7f070283;
	public static final int ksad_toast_text=0x7f070284;
	/**
	 * The logo IDs suffixed _1, _2 and _3 are 0x7f070285, 0x7f070286 and 0x7f070287. Indexing them
	 * as logo_1 plus n minus 1 works with these values, but it would break as soon as a drawable
	 * sorting between them changed the numbering; naming each constant avoids that.
	 */
	public static final int ksad_trend_list_logo_1=0x7f070285;
	public static final int ksad_trend_list_logo_2=0x7f070286;
	public static final int ksad_trend_list_logo_3=0x7f070287;
	public static final int ksad_trend_list_panel_bg=0x7f070288;
	public static final int ksad_trend_list_panel_close_button=0x7f070289;
	public static final int ksad_trend_panel_item_cover_bg=0x7f07028a;
	public static final int ksad_trend_title_bg=0x7f07028b;
	public static final int ksad_trends_rolling_bg=0x7f07028c;
	public static final int ksad_trends_rolling_up_arrow=0x7f07028d;
	/**
	 * The tube entries span 0x7f07028e to 0x7f0702a0. Several come with _dark variants that sit
	 * directly after their base name, such as 0x7f07028e and 0x7f07028f.
	 */
	public static final int ksad_tube_channel_enter_icon=0x7f07028e;
	public static final int ksad_tube_channel_enter_icon_dark=0x7f07028f;
	public static final int ksad_tube_cover_bg=0x7f070290;
	public static final int ksad_tube_enter_bg=0x7f070291;
	public static final int ksad_tube_enter_icon=0x7f070292;
	public static final int ksad_tube_episode_cover_bg=0x7f070293;
	public static final int ksad_tube_expand_arrow=0x7f070294;
	public static final int ksad_tube_icon_back_black=0x7f070295;
	public static final int ksad_tube_item_cover_gradient=0x7f070296;
	public static final int ksad_tube_navi_back=0x7f070297;
	public static final int ksad_tube_page_back_icon=0x7f070298;
	public static final int ksad_tube_page_back_icon_dark=0x7f070299;
	public static final int ksad_tube_pannel_bg=0x7f07029a;
	public static final int ksad_tube_pannel_collapse_arrow=0x7f07029b;
	public static final int ksad_tube_pannel_collapse_arrow_dark=0x7f07029c;
	public static final int ksad_tube_pannel_enter_bg=0x7f07029d;
	public static final int ksad_tube_pannel_item_view_count_icon=0x7f07029e;
	public static final int ksad_tube_pannel_item_view_count_icon_dark=0x7f07029f;
	public static final int ksad_tube_play_icon=0x7f0702a0;
	public static final int ksad_universal_icon_closepanel_grey_s_normal=0x7f0702a1;
	/**
	 * The video entries run from 0x7f0702a2 to 0x7f0702bd. The numeric suffixes in names like
	 * ksad_video_app_12_bg are part of the identifiers and are not computed from anything here.
	 */
	public static final int ksad_video_actionbar_app_progress=0x7f0702a2;
	public static final int ksad_video_actionbar_cover_bg=0x7f0702a3;
	public static final int ksad_video_actionbar_cover_normal=0x7f0702a4;
	public static final int ksad_video_actionbar_cover_pressed=0x7f0702a5;
	public static final int ksad_video_actionbar_h5_bg=0x7f0702a6;
	public static final int ksad_video_app_12_bg=0x7f0702a7;
	public static final int ksad_video_app_16_bg=0x7f0702a8;
	public static final int ksad_video_app_20_bg=0x7f0702a9;
	public static final int ksad_video_btn_bg=0x7f0702aa;
	public static final int ksad_video_closedialog_bg=0x7f0702ab;
	public static final int ksad_video_install_bg=0x7f0702ac;
	public static final int ksad_video_play_165=0x7f0702ad;
	public static final int ksad_video_play_176=0x7f0702ae;
	public static final int ksad_video_player_back_btn=0x7f0702af;
	public static final int ksad_video_player_exit_fullscreen_btn=0x7f0702b0;
	public static final int ksad_video_player_fullscreen_btn=0x7f0702b1;
	public static final int ksad_video_player_pause_btn=0x7f0702b2;
	public static final int ksad_video_player_pause_center=0x7f0702b3;
	public static final int ksad_video_player_play_btn=0x7f0702b4;
	public static final int ksad_video_progress=0x7f0702b5;
	public static final int ksad_video_progress_normal=0x7f0702b6;
	public static final int ksad_video_reward_deep_task_icon=0x7f0702b7;
	public static final int ksad_video_reward_icon=0x7f0702b8;
	public static final int ksad_video_seek_line=0x7f0702b9;
	public static final int ksad_video_skip_icon=0x7f0702ba;
	/**
	 * The close, open and selector sound IDs are 0x7f0702bb, 0x7f0702bc and 0x7f0702bd. Passing
	 * the selector ID loads whatever drawable the resource table stores under entry 0x02bd.
	 */
	public static final int ksad_video_sound_close=0x7f0702bb;
	public static final int ksad_video_sound_open=0x7f0702bc;
	public static final int ksad_video_sound_selector=0x7f0702bd;
	public static final int ksad_video_water_mark_icon=0x7f0702be;
	public static final int ksad_wallpaper_icon=0x7f0702bf;
	public static final int ksad_water_logo=0x7f0702c0;
	public static final int ksad_web_exit_intercept_dialog_bg=0x7f0702c1;
	public static final int ksad_web_exit_intercept_negative_btn_bg=0x7f0702c2;
	public static final int ksad_web_exit_intercept_positive_btn_bg=0x7f0702c3;
	public static final int ksad_web_tip_bar_close_button=0x7f0702c4;
	/**
	 * This field and the next end the ksad_ block at 0x7f0702c6. The following constant starts
	 * much higher, at 0x7f070344.
	 */
	public static final int ksad_webview_titlebar_back=0x7f0702c5;
	public static final int ksad_webview_titlebar_back_normal=0x7f0702c6;
	/**
	 * The mtrl_tabs_ and navigation_ entries take 0x7f070344 and 0x7f070345, both still under type
	 * byte 0x07. An ID-to-type check that reads only the second byte therefore places them in the
	 * same category as everything above.
	 */
	public static final int mtrl_tabs_default_indicator=0x7f070344;
	public static final int navigation_empty_icon=0x7f070345;
	/**
	 * The notification_ entries run consecutively from 0x7f0703ac to 0x7f0703b6, and
	 * notify_panel_notification_icon_bg follows at 0x7f0703b7.
	 */
	public static final int notification_action_background=0x7f0703ac;
	public static final int notification_bg=0x7f0703ad;
	public static final int notification_bg_low=0x7f0703ae;
	public static final int notification_bg_low_normal=0x7f0703af;
	public static final int notification_bg_low_pressed=0x7f0703b0;
	public static final int notification_bg_normal=0x7f0703b1;
	public static final int notification_bg_normal_pressed=0x7f0703b2;
	public static final int notification_icon_background=0x7f0703b3;
	public static final int notification_template_icon_bg=0x7f0703b4;
	public static final int notification_template_icon_low_bg=0x7f0703b5;
	public static final int notification_tile_bg=0x7f0703b6;
	public static final int notify_panel_notification_icon_bg=0x7f0703b7;
	/**
	 * The sig_ entries cover 0x7f070476 through 0x7f070486, which is 17 consecutive IDs on the 17
	 * lines from here to sig_video_bottom_progress.
	 */
	public static final int sig_cta_bg=0x7f070476;
	public static final int sig_dislike_layout_background=0x7f070477;
	public static final int sig_dislike_suggest_ev=0x7f070478;
	public static final int sig_image_shake=0x7f070479;
	public static final int sig_image_video_back_left=0x7f07047a;
	public static final int sig_image_video_back_left_black=0x7f07047b;
	public static final int sig_image_video_back_right=0x7f07047c;
	public static final int sig_image_video_background_block=0x7f07047d;
	public static final int sig_image_video_background_white=0x7f07047e;
	public static final int sig_image_video_fullscreen=0x7f07047f;
	public static final int sig_image_video_mute=0x7f070480;
	public static final int sig_image_video_play=0x7f070481;
	public static final int sig_image_video_replay=0x7f070482;
	public static final int sig_image_video_small=0x7f070483;
	public static final int sig_image_video_unmute=0x7f070484;
	public static final int sig_shake_layout_background=0x7f070485;
	public static final int sig_video_bottom_progress=0x7f070486;
	/**
	 * The two tooltip frames are 0x7f070498 and 0x7f070499. The values continue without a break
	 * into the tt_appdownloader_ group at 0x7f07049a.
	 */
	public static final int tooltip_frame_dark=0x7f070498;
	public static final int tooltip_frame_light=0x7f070499;
	/**
	 * The tt_appdownloader_ entries span 0x7f07049a to 0x7f0704a0, and three of them share the
	 * download_progress_bar_horizontal stem, separated only by their suffixes.
	 */
	public static final int tt_appdownloader_action_bg=0x7f07049a;
	public static final int tt_appdownloader_action_new_bg=0x7f07049b;
	public static final int tt_appdownloader_ad_detail_download_progress=0x7f07049c;
	public static final int tt_appdownloader_detail_download_success_bg=0x7f07049d;
	public static final int tt_appdownloader_download_progress_bar_horizontal=0x7f07049e;
	public static final int tt_appdownloader_download_progress_bar_horizontal_new=0x7f07049f;
	public static final int tt_appdownloader_download_progress_bar_horizontal_night=0x7f0704a0;
	/**
	 * The ttdownloader_ entries continue straight on from 0x7f0704a1. Their names differ from the
	 * tt_appdownloader_ group, so a lookup by string has to use the exact prefix.
	 */
	public static final int ttdownloader_bg_appinfo_btn=0x7f0704a1;
	public static final int ttdownloader_bg_appinfo_dialog=0x7f0704a2;
	public static final int ttdownloader_bg_button_blue_corner=0x7f0704a3;
	public static final int ttdownloader_bg_kllk_btn1=0x7f0704a4;
	public static final int ttdownloader_bg_kllk_btn2=0x7f0704a5;
	public static final int ttdownloader_bg_transparent=0x7f0704a6;
	public static final int ttdownloader_bg_white_corner=0x7f0704a7;
	public static final int ttdownloader_dash_line=0x7f0704a8;
	public static final int ttdownloader_icon_back_arrow=0x7f0704a9;
	public static final int ttdownloader_icon_download=0x7f0704aa;
	/**
	 * This is the last and highest value in the class, 0x7f0704ab, whose entry index is 0x04ab, or
	 * 1195. The closing brace follows, and the class has no other members.
	 */
	public static final int ttdownloader_icon_yes=0x7f0704ab;
}
