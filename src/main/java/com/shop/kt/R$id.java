/*
 * View IDs, used with findViewById to reach views inflated from R$layout layouts, and as keys
 * wherever an API takes a resource ID, such as View.setTag(int, Object), which expects a key
 * declared as an application resource ID. A value stored under one key is returned by View.getTag
 * with the same key, so two uses of one key overwrite each other. Being compile-time constants,
 * these values are copied into every caller and can serve as case labels in a switch on
 * View.getId().
 */
package com.shop.kt;

/**
 * Values rise strictly from 2131230824 to 2131233454 down the list, so no two fields share one.
 * They have gaps, though: banner is 2131230858, banner_b 2131230859 and banner_c 2131230861, so an
 * ID can never be computed by adding an offset to another.
 */
public final class R$id {
    /**
     * findViewById returns null when the inflated hierarchy has no view with the given ID. An ID
     * used in several layouts is found only in the layouts that declare it, so code that
     * dereferences the result depends on which layout was inflated.
     */
    public static final int all = 2131230824;
    public static final int banner = 2131230858;
    public static final int banner_b = 2131230859;
    public static final int banner_c = 2131230861;
    public static final int banner_f = 2131230864;
    public static final int banner_function_area = 2131230865;
    public static final int both = 2131230886;
    public static final int bottom = 2131230887;
    /**
     * The btn_* IDs identify views and nothing more. A click handler is attached by finding the
     * view with its ID and calling setOnClickListener, or one shared listener compares
     * View.getId() with these constants.
     */
    public static final int btn_auth = 2131230905;
    public static final int btn_share_to_wx = 2131230932;
    public static final int btn_share_to_wx_timeline = 2131230933;
    public static final int btn_sure = 2131230934;
    public static final int btn_test = 2131230935;
    public static final int btn_withdraw = 2131230936;
    public static final int cb_agree = 2131230953;
    public static final int center = 2131230955;
    public static final int center_crop = 2131230957;
    public static final int center_inside = 2131230959;
    public static final int container = 2131230996;
    public static final int divider = 2131231069;
    public static final int divider_bottom = 2131231070;
    public static final int end = 2131231161;
    public static final int et_aliid = 2131231172;
    public static final int et_code = 2131231173;
    public static final int et_id_card = 2131231178;
    public static final int et_money = 2131231182;
    public static final int et_name = 2131231183;
    public static final int et_phone = 2131231188;
    public static final int fit_center = 2131231219;
    public static final int fit_end = 2131231220;
    public static final int fit_start = 2131231221;
    public static final int fit_xy = 2131231222;
    public static final int function_icon = 2131231238;
    public static final int function_name = 2131231239;
    public static final int gap = 2131231241;
    public static final int indicator = 2131231312;
    public static final int iv = 2131231353;
    public static final int iv_all_selected = 2131231365;
    public static final int iv_arrow = 2131231368;
    public static final int iv_auth = 2131231369;
    public static final int iv_back = 2131231370;
    public static final int iv_background_bg = 2131231371;
    public static final int iv_background_egpic = 2131231372;
    public static final int iv_checked = 2131231375;
    public static final int iv_close = 2131231377;
    public static final int iv_delete_history = 2131231381;
    public static final int iv_found_bg = 2131231386;
    public static final int iv_found_egpic = 2131231387;
    public static final int iv_from = 2131231388;
    /**
     * The iv_function_a_* group has four IDs, d two and g four, all consecutive from 2131231389 to
     * 2131231398. A loop over a group by suffix number must stop at that group's count, 2 for d.
     * It must not step from a_4 to d_1 by adding one, even though those values happen to be
     * adjacent.
     */
    public static final int iv_function_a_1 = 2131231389;
    public static final int iv_function_a_2 = 2131231390;
    public static final int iv_function_a_3 = 2131231391;
    public static final int iv_function_a_4 = 2131231392;
    public static final int iv_function_d_1 = 2131231393;
    public static final int iv_function_d_2 = 2131231394;
    public static final int iv_function_g_1 = 2131231395;
    public static final int iv_function_g_2 = 2131231396;
    public static final int iv_function_g_3 = 2131231397;
    public static final int iv_function_g_4 = 2131231398;
    public static final int iv_goods = 2131231400;
    public static final int iv_icon = 2131231402;
    public static final int iv_loading = 2131231404;
    public static final int iv_more = 2131231408;
    public static final int iv_price = 2131231415;
    public static final int iv_qr_code = 2131231417;
    public static final int iv_role_bg = 2131231424;
    public static final int iv_role_found = 2131231425;
    /**
     * The camelCase kt* fields and the kt_* fields form one contiguous run from 2131232457 to
     * 2131232475. The spelling affects only the Java name; ktBannerContainer and
     * kt_banner_indicator are ID fields of the same kind.
     */
    public static final int ktBannerContainer = 2131232457;
    public static final int ktBannerDefaultImage = 2131232458;
    public static final int ktBannerTitle = 2131232459;
    public static final int ktBannerViewPager = 2131232460;
    public static final int ktCircleIndicator = 2131232461;
    public static final int ktIndicatorInside = 2131232462;
    public static final int ktNumIndicator = 2131232463;
    public static final int ktNumIndicatorInside = 2131232464;
    public static final int ktTitleView = 2131232465;
    /**
     * This field is 2131232466, while R$drawable has only longer kt_banner_indicator_* names. The
     * classes are separate namespaces, so similar names never imply equal values.
     */
    public static final int kt_banner_indicator = 2131232466;
    public static final int kt_databinding_support = 2131232467;
    public static final int kt_dragging_support = 2131232468;
    public static final int kt_home_layout_appbar = 2131232469;
    public static final int kt_home_recy_itemlayout = 2131232470;
    public static final int kt_home_search_title = 2131232471;
    public static final int kt_iv_icon = 2131232472;
    public static final int kt_srl_tag = 2131232473;
    public static final int kt_swiping_support = 2131232474;
    public static final int kt_viewholder_support = 2131232475;
    public static final int layout_banner_container = 2131232494;
    public static final int layout_cancel_sure = 2131232500;
    public static final int layout_content = 2131232502;
    public static final int layout_coordinator = 2131232503;
    public static final int layout_coupon = 2131232504;
    public static final int layout_detail = 2131232506;
    public static final int layout_empty = 2131232507;
    public static final int layout_error = 2131232509;
    /**
     * layout_function_a, b, c, c_d, f and g run from 2131232515 to 2131232520 with no d or e
     * entry, while R$layout has kt_layout_function_a, b, cd, e, f and g. A view ID's name need not
     * match the name of the layout that declares it.
     */
    public static final int layout_function_a = 2131232515;
    public static final int layout_function_b = 2131232516;
    public static final int layout_function_c = 2131232517;
    public static final int layout_function_c_d = 2131232518;
    public static final int layout_function_f = 2131232519;
    public static final int layout_function_g = 2131232520;
    public static final int layout_goods_charge = 2131232521;
    public static final int layout_inner = 2131232523;
    public static final int layout_iv_right = 2131232525;
    public static final int layout_last_month = 2131232527;
    public static final int layout_line = 2131232528;
    public static final int layout_myinner = 2131232532;
    public static final int layout_next_step = 2131232533;
    public static final int layout_order = 2131232535;
    public static final int layout_price = 2131232538;
    public static final int layout_profit = 2131232540;
    public static final int layout_put_function = 2131232541;
    public static final int layout_put_tab = 2131232542;
    public static final int layout_rebate = 2131232546;
    public static final int layout_refresh = 2131232548;
    public static final int layout_rl_inner = 2131232550;
    public static final int layout_root = 2131232551;
    public static final int layout_search = 2131232554;
    public static final int layout_search_history = 2131232555;
    public static final int layout_search_history_container = 2131232556;
    public static final int layout_search_history_title = 2131232557;
    public static final int layout_select = 2131232558;
    public static final int layout_select_all = 2131232559;
    public static final int layout_share = 2131232561;
    public static final int layout_sort_type = 2131232563;
    public static final int layout_step = 2131232564;
    public static final int layout_tab = 2131232566;
    public static final int layout_tab_root = 2131232567;
    public static final int layout_this_month = 2131232568;
    public static final int layout_tip = 2131232569;
    public static final int layout_title = 2131232570;
    public static final int layout_today = 2131232571;
    public static final int layout_top = 2131232572;
    public static final int layout_tv_wallet = 2131232575;
    public static final int layout_wallet = 2131232581;
    public static final int layout_yesterday = 2131232583;
    public static final int left = 2131232584;
    public static final int ll_back_rate = 2131232598;
    public static final int load_more_load_end_view = 2131232608;
    public static final int load_more_load_fail_view = 2131232609;
    public static final int load_more_loading_view = 2131232610;
    public static final int loading_progress = 2131232612;
    public static final int loading_text = 2131232613;
    public static final int margin = 2131232617;
    public static final int matrix = 2131232641;
    public static final int none = 2131232738;
    public static final int photo_view = 2131232770;
    public static final int profit_frame_layout = 2131232794;
    public static final int progress_bar = 2131232798;
    public static final int recycler_view = 2131232847;
    public static final int recycler_view_e = 2131232849;
    public static final int refresh_layout = 2131232854;
    public static final int right = 2131232867;
    public static final int search_container = 2131232904;
    /**
     * The five srl_classics_* IDs are consecutive from 2131233006 to 2131233010. R$layout's
     * kt_srl_classics_header and kt_srl_classics_footer belong to a separate range starting at
     * 2131427807, so a layout ID passed to findViewById is not one of these view IDs.
     */
    public static final int srl_classics_arrow = 2131233006;
    public static final int srl_classics_center = 2131233007;
    public static final int srl_classics_progress = 2131233008;
    public static final int srl_classics_title = 2131233009;
    public static final int srl_classics_update = 2131233010;
    public static final int start = 2131233013;
    public static final int tab_layout = 2131233038;
    public static final int top = 2131233114;
    public static final int tv = 2131233140;
    public static final int tv_agree = 2131233157;
    public static final int tv_agreement = 2131233158;
    public static final int tv_album = 2131233159;
    public static final int tv_alipay_account = 2131233160;
    public static final int tv_back_rate = 2131233179;
    public static final int tv_balance = 2131233181;
    public static final int tv_camera = 2131233187;
    public static final int tv_cancel = 2131233188;
    public static final int tv_charge = 2131233189;
    public static final int tv_charge_ratio = 2131233190;
    public static final int tv_charge_title = 2131233191;
    public static final int tv_comment = 2131233197;
    public static final int tv_content = 2131233201;
    public static final int tv_copy_comment = 2131233202;
    public static final int tv_copy_txt = 2131233203;
    public static final int tv_coupon = 2131233214;
    public static final int tv_coupons = 2131233215;
    public static final int tv_cover = 2131233216;
    public static final int tv_desc = 2131233224;
    public static final int tv_disagree = 2131233230;
    public static final int tv_discount_price = 2131233231;
    public static final int tv_expect_charge = 2131233241;
    public static final int tv_feed_back = 2131233244;
    public static final int tv_from = 2131233248;
    public static final int tv_get_code = 2131233251;
    public static final int tv_income = 2131233256;
    public static final int tv_index = 2131233257;
    public static final int tv_mall_name = 2131233268;
    public static final int tv_money = 2131233272;
    public static final int tv_next_step = 2131233279;
    public static final int tv_order = 2131233286;
    public static final int tv_order_id = 2131233287;
    public static final int tv_order_text = 2131233288;
    public static final int tv_original_price = 2131233289;
    public static final int tv_platform = 2131233296;
    public static final int tv_price = 2131233300;
    public static final int tv_price_title = 2131233301;
    public static final int tv_profit = 2131233304;
    public static final int tv_prompt = 2131233305;
    public static final int tv_recommend = 2131233315;
    public static final int tv_sale_num = 2131233324;
    public static final int tv_sale_volume = 2131233325;
    public static final int tv_save_pic = 2131233328;
    public static final int tv_search = 2131233330;
    public static final int tv_share_txt = 2131233338;
    public static final int tv_sign_update_info = 2131233342;
    public static final int tv_state = 2131233347;
    public static final int tv_sub_title = 2131233353;
    public static final int tv_sure = 2131233354;
    public static final int tv_tab = 2131233356;
    public static final int tv_this_month_passed = 2131233363;
    public static final int tv_time = 2131233364;
    public static final int tv_tip = 2131233365;
    public static final int tv_tips = 2131233366;
    public static final int tv_title = 2131233367;
    public static final int tv_today_income = 2131233373;
    public static final int tv_total_income = 2131233375;
    public static final int tv_type = 2131233381;
    public static final int tv_unit_expectcharge = 2131233385;
    public static final int tv_wait_passed = 2131233393;
    public static final int tv_yesterday_income = 2131233397;
    public static final int video_container = 2131233423;
    public static final int view_bg = 2131233448;
    /**
     * view_pager closes the list with the highest value. The result of findViewById must be cast
     * to the view class the layout declares; a wrong cast compiles but fails with
     * ClassCastException at run time.
     */
    public static final int view_pager = 2131233454;
}
