/*
 * Holds 421 named int constants in one final class, with no methods, no mutable state and no call
 * order to keep. The values run without a gap from 0x7f0801d1 to 0x7f080375, rising by exactly one
 * per line while the names go in sorted order, so each name maps to a distinct number. Every value
 * follows the Android resource-ID layout 0xPPTTEEEE: a package byte of 0x7f, a type byte of 0x08,
 * and a 16-bit entry index from 0x01d1 (465) up to 0x0375 (885). Because each field is a static
 * final int set from a literal, javac copies its value into any class that reads it, so a reader
 * keeps the number it was compiled against.
 */
package com.norvivel.zysx;

/**
 * The class is final and declares no constructor, so Java supplies a default public one. There are
 * no instance fields, so any object made from it carries nothing. All values are reached
 * statically, and as compile-time constants they may serve as case labels in a switch on an int.
 */
public final class R$id {
    /**
     * First entry, with index 0x01d1 = 465. In decimal the whole value is 0x7f080000 + 465 =
     * 2130706432 + 524288 + 465 = 2131231185. The top byte 0x7f leaves the sign bit clear, so this
     * value and every later one is a positive int.
     */
    public static final int et_num = 0x7f0801d1;
    /**
     * et_num sorts before et_number because a name that is a prefix of another comes first. That
     * is why et_num gets 0x7f0801d1 and et_number gets the next value, 0x7f0801d2.
     */
    public static final int et_number = 0x7f0801d2;
    public static final int et_password = 0x7f0801d3;
    public static final int et_phone = 0x7f0801d4;
    /**
     * et_phone (0x7f0801d4) and et_phone_num (0x7f0801d5) are separate IDs even though one name
     * extends the other. Code must pick the exact constant it means, because the two values never
     * match.
     */
    public static final int et_phone_num = 0x7f0801d5;
    public static final int et_remark = 0x7f0801d6;
    public static final int et_shop_name = 0x7f0801d7;
    public static final int et_sms_code = 0x7f0801d8;
    public static final int et_store_brief_intro = 0x7f0801d9;
    public static final int et_store_name = 0x7f0801da;
    public static final int et_verification_code = 0x7f0801db;
    public static final int et_wx_num = 0x7f0801dc;
    /**
     * Mixed-case names share one ordering with the underscore names. exitUntilCollapsed follows
     * et_wx_num because 'x' is after 't' at the second character, and so it takes the next value,
     * 0x7f0801dd.
     */
    public static final int exitUntilCollapsed = 0x7f0801dd;
    public static final int expand_activities_button = 0x7f0801de;
    public static final int expanded_menu = 0x7f0801df;
    public static final int express_bottom_container = 0x7f0801e0;
    public static final int express_top_container = 0x7f0801e1;
    public static final int fade = 0x7f0801e2;
    public static final int feedback_divider = 0x7f0801e3;
    public static final int feedback_top_tip = 0x7f0801e4;
    /**
     * fill is a prefix of the next five names, so it comes first at 0x7f0801e5. Its camel-case
     * forms follow it, because uppercase letters (0x41 to 0x5A) sort before the underscore (0x5F).
     */
    public static final int fill = 0x7f0801e5;
    public static final int fillCenter = 0x7f0801e6;
    public static final int fillEnd = 0x7f0801e7;
    public static final int fillStart = 0x7f0801e8;
    /**
     * fill_horizontal comes after fillStart because '_' (0x5F) is greater than 'S' (0x53). As a
     * result the underscore forms get the later values, 0x7f0801e9 and 0x7f0801ea.
     */
    public static final int fill_horizontal = 0x7f0801e9;
    public static final int fill_vertical = 0x7f0801ea;
    /**
     * filled follows fill_vertical because 'e' (0x65) is greater than '_' (0x5F). Lowercase
     * continuations therefore land after the underscore ones in value order.
     */
    public static final int filled = 0x7f0801eb;
    public static final int first_image = 0x7f0801ec;
    public static final int first_line = 0x7f0801ed;
    public static final int first_view = 0x7f0801ee;
    /**
     * fitCenter (0x7f0801ef) and fit_center (0x7f0801f3) differ only by case and an underscore,
     * yet they are four values apart and never equal. A comparison against one of them will not
     * match the other.
     */
    public static final int fitCenter = 0x7f0801ef;
    public static final int fitEnd = 0x7f0801f0;
    public static final int fitStart = 0x7f0801f1;
    public static final int fitToContents = 0x7f0801f2;
    /**
     * fit_center, fit_end, fit_start and fit_xy form a run of four values, 0x7f0801f3 to
     * 0x7f0801f6. They sit after fitToContents because '_' sorts after 'T'.
     */
    public static final int fit_center = 0x7f0801f3;
    public static final int fit_end = 0x7f0801f4;
    public static final int fit_start = 0x7f0801f5;
    public static final int fit_xy = 0x7f0801f6;
    public static final int fixed = 0x7f0801f7;
    public static final int fl_ad_root = 0x7f0801f8;
    public static final int fl_item_video = 0x7f0801f9;
    public static final int flex_end = 0x7f0801fa;
    public static final int flex_start = 0x7f0801fb;
    public static final int flip = 0x7f0801fc;
    public static final int floating = 0x7f0801fd;
    public static final int folder_list = 0x7f0801fe;
    public static final int forever = 0x7f0801ff;
    /**
     * Crossing from 0x7f0801ff to 0x7f080200, the carry stays inside the 16-bit entry field, which
     * can hold indexes up to 0xffff. The package byte 0x7f and the type byte 0x08 are therefore
     * unchanged.
     */
    public static final int form_container = 0x7f080200;
    public static final int fragment_container_view_tag = 0x7f080201;
    public static final int frost = 0x7f080202;
    public static final int fullWebView = 0x7f080203;
    public static final int fullscreen = 0x7f080204;
    public static final int fullscreen_clickable_range = 0x7f080205;
    public static final int function_icon = 0x7f080206;
    public static final int function_name = 0x7f080207;
    public static final int gallery_comment = 0x7f080208;
    public static final int gap = 0x7f080209;
    public static final int gdt_media_view = 0x7f08020a;
    public static final int ghost_view = 0x7f08020b;
    public static final int ghost_view_holder = 0x7f08020c;
    public static final int gone = 0x7f08020d;
    /**
     * goodContainer follows gone because, at the third character, 'o' is greater than 'n'. The
     * seven good-prefixed names then run on consecutively from 0x7f08020e to 0x7f080214.
     */
    public static final int goodContainer = 0x7f08020e;
    public static final int goodDiscountView = 0x7f08020f;
    public static final int goodIv = 0x7f080210;
    public static final int goodOriginPriceView = 0x7f080211;
    public static final int goodPriceContainer = 0x7f080212;
    public static final int goodPriceView = 0x7f080213;
    public static final int goodTitleView = 0x7f080214;
    public static final int graph = 0x7f080215;
    public static final int graph_wrap = 0x7f080216;
    public static final int grid = 0x7f080217;
    public static final int group_divider = 0x7f080218;
    public static final int grouping = 0x7f080219;
    public static final int groups = 0x7f08021a;
    public static final int guideline = 0x7f08021b;
    public static final int header_title = 0x7f08021c;
    public static final int hideable = 0x7f08021d;
    public static final int hint_image_bottom = 0x7f08021e;
    public static final int hint_image_top = 0x7f08021f;
    public static final int home = 0x7f080220;
    public static final int homeAsUp = 0x7f080221;
    public static final int honorRequest = 0x7f080222;
    public static final int horizontal = 0x7f080223;
    public static final int horizontal_only = 0x7f080224;
    public static final int hotFlag = 0x7f080225;
    /**
     * The four hour_ constants take 0x7f080226 to 0x7f080229 in the order 12 before 24 and has
     * before no. That order comes only from the characters of the names, not from any meaning of
     * the numbers.
     */
    public static final int hour_12_has_second = 0x7f080226;
    public static final int hour_12_no_second = 0x7f080227;
    public static final int hour_24_has_second = 0x7f080228;
    public static final int hour_24_no_second = 0x7f080229;
    public static final int ib_delete = 0x7f08022a;
    public static final int ic_back = 0x7f08022b;
    public static final int icon = 0x7f08022c;
    public static final int icon_group = 0x7f08022d;
    public static final int id_recycler = 0x7f08022e;
    public static final int ifRoom = 0x7f08022f;
    public static final int ignore = 0x7f080230;
    public static final int ignoreRequest = 0x7f080231;
    public static final int image = 0x7f080232;
    public static final int image_flash = 0x7f080233;
    public static final int image_preview = 0x7f080234;
    public static final int image_rocket = 0x7f080235;
    public static final int image_switch = 0x7f080236;
    public static final int image_view_crop = 0x7f080237;
    public static final int image_view_logo = 0x7f080238;
    public static final int image_view_state_aspect_ratio = 0x7f080239;
    public static final int image_view_state_rotate = 0x7f08023a;
    public static final int image_view_state_scale = 0x7f08023b;
    public static final int imageview = 0x7f08023c;
    public static final int imgLine = 0x7f08023d;
    public static final int imgRichpushBtnBack = 0x7f08023e;
    public static final int imgView = 0x7f08023f;
    /**
     * img_1, img_2 and img_3 happen to be consecutive (0x7f080240 to 0x7f080242). That follows
     * from name sorting, not from any rule in this class, so arithmetic such as img_1 + 1 holds
     * only while no new name sorts between them.
     */
    public static final int img_1 = 0x7f080240;
    public static final int img_2 = 0x7f080241;
    public static final int img_3 = 0x7f080242;
    public static final int img_background = 0x7f080243;
    public static final int img_close = 0x7f080244;
    public static final int img_icon = 0x7f080245;
    public static final int img_logo = 0x7f080246;
    public static final int img_logo_container = 0x7f080247;
    public static final int img_meishu_ad_tag = 0x7f080248;
    public static final int img_poster = 0x7f080249;
    public static final int img_share = 0x7f08024a;
    public static final int immediateStop = 0x7f08024b;
    public static final int include_ad_tag = 0x7f08024c;
    public static final int include_ad_tag_end = 0x7f08024d;
    public static final int include_title = 0x7f08024e;
    public static final int included = 0x7f08024f;
    public static final int indicator = 0x7f080250;
    public static final int info = 0x7f080251;
    public static final int inner_bottom_panel = 0x7f080252;
    public static final int inner_bottom_panel_stub = 0x7f080253;
    public static final int inputName = 0x7f080254;
    public static final int inputPhone = 0x7f080255;
    public static final int interstitial_image = 0x7f080256;
    public static final int invisible = 0x7f080257;
    public static final int inward = 0x7f080258;
    public static final int italic = 0x7f080259;
    /**
     * item1 to item4 are likewise consecutive (0x7f08025a to 0x7f08025d), and item_container comes
     * next because '_' sorts after the digits. The same caution applies to deriving one of them
     * from another.
     */
    public static final int item1 = 0x7f08025a;
    public static final int item2 = 0x7f08025b;
    public static final int item3 = 0x7f08025c;
    public static final int item4 = 0x7f08025d;
    public static final int item_container = 0x7f08025e;
    public static final int item_list_desc = 0x7f08025f;
    public static final int item_list_name = 0x7f080260;
    /**
     * The nine item_pre_render_large_iamge_ names share a prefix, so they form one unbroken block
     * from 0x7f080261 to 0x7f080269. The smallimage block starts right after at 0x7f08026a,
     * because 'l' sorts before 's'.
     */
    public static final int item_pre_render_large_iamge_close = 0x7f080261;
    public static final int item_pre_render_large_iamge_container = 0x7f080262;
    public static final int item_pre_render_large_iamge_content = 0x7f080263;
    public static final int item_pre_render_large_iamge_fromtext = 0x7f080264;
    public static final int item_pre_render_large_iamge_imageview = 0x7f080265;
    public static final int item_pre_render_large_iamge_logo = 0x7f080266;
    public static final int item_pre_render_large_iamge_rootview = 0x7f080267;
    public static final int item_pre_render_large_iamge_title = 0x7f080268;
    public static final int item_pre_render_large_iamge_videocontainer = 0x7f080269;
    public static final int item_pre_render_smallimage_close = 0x7f08026a;
    public static final int item_pre_render_smallimage_content = 0x7f08026b;
    public static final int item_pre_render_smallimage_fromtext = 0x7f08026c;
    public static final int item_pre_render_smallimage_imageview = 0x7f08026d;
    public static final int item_pre_render_smallimage_logo = 0x7f08026e;
    /**
     * The only uppercase letter in this block sits in item_pre_render_smallimage_rootView. Even
     * so, the name still sorts after logo and before title because 'r' lies between 'l' and 't',
     * giving it 0x7f08026f.
     */
    public static final int item_pre_render_smallimage_rootView = 0x7f08026f;
    public static final int item_pre_render_smallimage_title = 0x7f080270;
    public static final int item_pre_render_three_img_close = 0x7f080271;
    public static final int item_pre_render_three_img_container = 0x7f080272;
    public static final int item_pre_render_three_img_containerll = 0x7f080273;
    public static final int item_pre_render_three_img_fromtext = 0x7f080274;
    public static final int item_pre_render_three_img_logo = 0x7f080275;
    public static final int item_pre_render_three_img_title = 0x7f080276;
    public static final int item_pre_render_three_img_type = 0x7f080277;
    public static final int item_touch_helper_previous_elevation = 0x7f080278;
    /**
     * iv is the shortest name in its group and so comes first at 0x7f080279. It is followed by the
     * seven camel-case iv names (0x7f08027a to 0x7f080280 minus one) before any iv_ name, because
     * 'A' to 'T' sort before '_'.
     */
    public static final int iv = 0x7f080279;
    public static final int ivArrow = 0x7f08027a;
    public static final int ivEditor = 0x7f08027b;
    public static final int ivImage = 0x7f08027c;
    public static final int ivPicture = 0x7f08027d;
    public static final int ivPlay = 0x7f08027e;
    public static final int ivTorch = 0x7f08027f;
    /**
     * iv_ad opens the underscore group at 0x7f080280. iv_ad_logo follows at 0x7f080281 because the
     * prefix rule places iv_ad before its longer extension.
     */
    public static final int iv_ad = 0x7f080280;
    public static final int iv_ad_logo = 0x7f080281;
    public static final int iv_add = 0x7f080282;
    public static final int iv_add_label = 0x7f080283;
    public static final int iv_address = 0x7f080284;
    public static final int iv_all_selected = 0x7f080285;
    public static final int iv_app_icon = 0x7f080286;
    public static final int iv_area_code = 0x7f080287;
    /**
     * iv_arrow (0x7f080288) is distinct from ivArrow (0x7f08027a), and the two values differ by
     * 14. Code matching on one will not catch the other.
     */
    public static final int iv_arrow = 0x7f080288;
    public static final int iv_auth = 0x7f080289;
    public static final int iv_back = 0x7f08028a;
    public static final int iv_background_bg = 0x7f08028b;
    public static final int iv_background_egpic = 0x7f08028c;
    public static final int iv_battery = 0x7f08028d;
    public static final int iv_business_qrcode = 0x7f08028e;
    public static final int iv_checked = 0x7f08028f;
    public static final int iv_chinese = 0x7f080290;
    public static final int iv_close = 0x7f080291;
    public static final int iv_code = 0x7f080292;
    public static final int iv_collection = 0x7f080293;
    public static final int iv_data_packet = 0x7f080294;
    public static final int iv_delete_history = 0x7f080295;
    public static final int iv_desc = 0x7f080296;
    public static final int iv_detail_back = 0x7f080297;
    public static final int iv_dot = 0x7f080298;
    public static final int iv_english = 0x7f080299;
    public static final int iv_found_bg = 0x7f08029a;
    public static final int iv_found_egpic = 0x7f08029b;
    public static final int iv_from = 0x7f08029c;
    /**
     * The iv_function_ names sort by letter and then by digit, giving a1 to a4 at 0x7f08029d to
     * 0x7f0802a0. After those come d1 and d2, then g1 to g4 ending at 0x7f0802a6.
     */
    public static final int iv_function_a_1 = 0x7f08029d;
    public static final int iv_function_a_2 = 0x7f08029e;
    public static final int iv_function_a_3 = 0x7f08029f;
    public static final int iv_function_a_4 = 0x7f0802a0;
    public static final int iv_function_d_1 = 0x7f0802a1;
    public static final int iv_function_d_2 = 0x7f0802a2;
    public static final int iv_function_g_1 = 0x7f0802a3;
    public static final int iv_function_g_2 = 0x7f0802a4;
    public static final int iv_function_g_3 = 0x7f0802a5;
    public static final int iv_function_g_4 = 0x7f0802a6;
    public static final int iv_gallery = 0x7f0802a7;
    public static final int iv_goods = 0x7f0802a8;
    public static final int iv_header = 0x7f0802a9;
    public static final int iv_icon = 0x7f0802aa;
    public static final int iv_intro = 0x7f0802ab;
    public static final int iv_loading = 0x7f0802ac;
    public static final int iv_location = 0x7f0802ad;
    public static final int iv_mask = 0x7f0802ae;
    public static final int iv_menu = 0x7f0802af;
    public static final int iv_more = 0x7f0802b0;
    public static final int iv_next = 0x7f0802b1;
    public static final int iv_notice_state = 0x7f0802b2;
    public static final int iv_photo = 0x7f0802b3;
    public static final int iv_pic = 0x7f0802b4;
    public static final int iv_play = 0x7f0802b5;
    public static final int iv_poor_content = 0x7f0802b6;
    public static final int iv_price = 0x7f0802b7;
    public static final int iv_privacy_back = 0x7f0802b8;
    /**
     * iv_qr_code (0x7f0802b9) sorts before iv_qrcode (0x7f0802ba) because '_' (0x5F) is lower than
     * 'c' (0x63). They are two separate IDs despite the near-identical names.
     */
    public static final int iv_qr_code = 0x7f0802b9;
    public static final int iv_qrcode = 0x7f0802ba;
    public static final int iv_record = 0x7f0802bb;
    public static final int iv_red_pack = 0x7f0802bc;
    public static final int iv_refresh = 0x7f0802bd;
    public static final int iv_replay = 0x7f0802be;
    public static final int iv_result = 0x7f0802bf;
    public static final int iv_role_bg = 0x7f0802c0;
    public static final int iv_role_found = 0x7f0802c1;
    public static final int iv_scan = 0x7f0802c2;
    public static final int iv_setting = 0x7f0802c3;
    public static final int iv_share = 0x7f0802c4;
    public static final int iv_state_mute = 0x7f0802c5;
    public static final int iv_state_notice = 0x7f0802c6;
    public static final int iv_state_system_notice = 0x7f0802c7;
    public static final int iv_state_voice_remind = 0x7f0802c8;
    public static final int iv_store = 0x7f0802c9;
    public static final int iv_title = 0x7f0802ca;
    public static final int iv_title_mask = 0x7f0802cb;
    public static final int iv_uninterested = 0x7f0802cc;
    public static final int iv_video = 0x7f0802cd;
    public static final int iv_video_more = 0x7f0802ce;
    public static final int iv_video_share = 0x7f0802cf;
    public static final int jcps_video = 0x7f0802d0;
    public static final int joke_img_view = 0x7f0802d1;
    public static final int jumpToEnd = 0x7f0802d2;
    public static final int jumpToStart = 0x7f0802d3;
    public static final int jump_btn = 0x7f0802d4;
    /**
     * The eight kasd_ names sort before every ksad_ name because 'a' is lower than 's' at the
     * second character. Their block spans 0x7f0802d5 to 0x7f0802dc.
     */
    public static final int kasd_comment_bottom_ad_author_name = 0x7f0802d5;
    public static final int kasd_comment_bottom_ad_close_btn = 0x7f0802d6;
    public static final int kasd_comment_bottom_ad_close_btn_icon = 0x7f0802d7;
    public static final int kasd_comment_bottom_ad_content = 0x7f0802d8;
    public static final int kasd_comment_bottom_ad_divider = 0x7f0802d9;
    public static final int kasd_comment_bottom_ad_layout = 0x7f0802da;
    public static final int kasd_comment_bottom_ad_link_btn = 0x7f0802db;
    public static final int kasd_comment_bottom_ad_link_btn_layout = 0x7f0802dc;
    /**
     * The ksad_ block runs from here, 0x7f0802dd, to the last field, 0x7f080375. Since 0x375 -
     * 0x2dd = 0x98 = 152, it holds 153 constants, more than a third of the 421.
     */
    public static final int ksad_actionbar_author_container = 0x7f0802dd;
    public static final int ksad_actionbar_author_icon = 0x7f0802de;
    public static final int ksad_actionbar_author_name = 0x7f0802df;
    public static final int ksad_actionbar_black_style_h5 = 0x7f0802e0;
    public static final int ksad_actionbar_container = 0x7f0802e1;
    public static final int ksad_actionbar_view = 0x7f0802e2;
    public static final int ksad_actionbar_web_card = 0x7f0802e3;
    public static final int ksad_activity_apk_info_area_native = 0x7f0802e4;
    public static final int ksad_ad_author_icon = 0x7f0802e5;
    public static final int ksad_ad_author_name = 0x7f0802e6;
    public static final int ksad_ad_convert_btn = 0x7f0802e7;
    public static final int ksad_ad_convert_container = 0x7f0802e8;
    public static final int ksad_ad_convert_icon = 0x7f0802e9;
    public static final int ksad_ad_convert_text = 0x7f0802ea;
    public static final int ksad_ad_cover = 0x7f0802eb;
    public static final int ksad_ad_cover_bg = 0x7f0802ec;
    public static final int ksad_ad_cover_container = 0x7f0802ed;
    public static final int ksad_ad_cover_img = 0x7f0802ee;
    public static final int ksad_ad_desc = 0x7f0802ef;
    public static final int ksad_ad_desc_layout = 0x7f0802f0;
    public static final int ksad_ad_dislike = 0x7f0802f1;
    public static final int ksad_ad_dislike_logo = 0x7f0802f2;
    public static final int ksad_ad_download_container = 0x7f0802f3;
    public static final int ksad_ad_h5_container = 0x7f0802f4;
    public static final int ksad_ad_image = 0x7f0802f5;
    public static final int ksad_ad_image_left = 0x7f0802f6;
    public static final int ksad_ad_image_mid = 0x7f0802f7;
    public static final int ksad_ad_image_right = 0x7f0802f8;
    public static final int ksad_ad_info = 0x7f0802f9;
    public static final int ksad_ad_interstitial_logo = 0x7f0802fa;
    public static final int ksad_ad_label_play_bar = 0x7f0802fb;
    public static final int ksad_ad_land_page_native = 0x7f0802fc;
    public static final int ksad_ad_light_convert_btn = 0x7f0802fd;
    public static final int ksad_ad_logo = 0x7f0802fe;
    public static final int ksad_ad_normal_container = 0x7f0802ff;
    /**
     * ksad_ad_normal_convert_btn takes 0x7f080300 right after 0x7f0802ff. As at the earlier
     * rollover, only the entry index carries, and the type byte stays 0x08.
     */
    public static final int ksad_ad_normal_convert_btn = 0x7f080300;
    public static final int ksad_ad_normal_des = 0x7f080301;
    public static final int ksad_ad_normal_logo = 0x7f080302;
    public static final int ksad_ad_normal_title = 0x7f080303;
    public static final int ksad_ad_title = 0x7f080304;
    public static final int ksad_app_ad_desc = 0x7f080305;
    public static final int ksad_app_container = 0x7f080306;
    public static final int ksad_app_desc = 0x7f080307;
    public static final int ksad_app_download = 0x7f080308;
    public static final int ksad_app_download_btn = 0x7f080309;
    public static final int ksad_app_download_btn_text = 0x7f08030a;
    public static final int ksad_app_download_count = 0x7f08030b;
    public static final int ksad_app_icon = 0x7f08030c;
    public static final int ksad_app_introduce = 0x7f08030d;
    public static final int ksad_app_name = 0x7f08030e;
    public static final int ksad_app_score = 0x7f08030f;
    public static final int ksad_app_title = 0x7f080310;
    public static final int ksad_author_animator = 0x7f080311;
    /**
     * ksad_author_animator2 follows ksad_author_animator through the prefix rule, at 0x7f080312
     * against 0x7f080311. Both are plain separate IDs.
     */
    public static final int ksad_author_animator2 = 0x7f080312;
    public static final int ksad_author_arrow_down = 0x7f080313;
    public static final int ksad_author_btn_follow = 0x7f080314;
    public static final int ksad_author_button_container = 0x7f080315;
    public static final int ksad_author_guide_icon = 0x7f080316;
    public static final int ksad_author_icon = 0x7f080317;
    public static final int ksad_author_icon_container = 0x7f080318;
    public static final int ksad_author_icon_frame = 0x7f080319;
    public static final int ksad_author_icon_outer = 0x7f08031a;
    public static final int ksad_auto_close_btn = 0x7f08031b;
    public static final int ksad_auto_close_text = 0x7f08031c;
    public static final int ksad_back_btn = 0x7f08031d;
    public static final int ksad_back_icon = 0x7f08031e;
    public static final int ksad_blur_end_cover = 0x7f08031f;
    public static final int ksad_blur_video_cover = 0x7f080320;
    public static final int ksad_bottom_adtag = 0x7f080321;
    public static final int ksad_bottom_author_name = 0x7f080322;
    public static final int ksad_bottom_author_name_container = 0x7f080323;
    public static final int ksad_bottom_bar_container = 0x7f080324;
    public static final int ksad_bottom_content_container = 0x7f080325;
    public static final int ksad_bottom_content_describe = 0x7f080326;
    public static final int ksad_bottom_loading_animation_view = 0x7f080327;
    public static final int ksad_bottom_marquee_tip = 0x7f080328;
    public static final int ksad_bottom_play_times = 0x7f080329;
    public static final int ksad_bottom_shadow = 0x7f08032a;
    public static final int ksad_card_ad_desc = 0x7f08032b;
    public static final int ksad_card_app_close = 0x7f08032c;
    public static final int ksad_card_app_container = 0x7f08032d;
    public static final int ksad_card_app_desc = 0x7f08032e;
    public static final int ksad_card_app_download_btn = 0x7f08032f;
    public static final int ksad_card_app_download_count = 0x7f080330;
    public static final int ksad_card_app_icon = 0x7f080331;
    public static final int ksad_card_app_name = 0x7f080332;
    public static final int ksad_card_app_score = 0x7f080333;
    public static final int ksad_card_app_score_container = 0x7f080334;
    public static final int ksad_card_close = 0x7f080335;
    public static final int ksad_card_h5_container = 0x7f080336;
    public static final int ksad_card_h5_open_btn = 0x7f080337;
    public static final int ksad_card_logo = 0x7f080338;
    public static final int ksad_card_tips_root = 0x7f080339;
    public static final int ksad_card_tips_title = 0x7f08033a;
    public static final int ksad_card_tips_view = 0x7f08033b;
    /**
     * ksad_center comes before ksad_center_loading_anim and ksad_center_loading_animation_view
     * because each name is a prefix of the next. This gives 0x7f08033c, 0x7f08033d and 0x7f08033e
     * in turn.
     */
    public static final int ksad_center = 0x7f08033c;
    public static final int ksad_center_loading_anim = 0x7f08033d;
    public static final int ksad_center_loading_animation_view = 0x7f08033e;
    public static final int ksad_channel_detail_back = 0x7f08033f;
    public static final int ksad_channel_detail_divider = 0x7f080340;
    public static final int ksad_channel_detail_recycler_view = 0x7f080341;
    public static final int ksad_channel_detail_title = 0x7f080342;
    public static final int ksad_click_mask = 0x7f080343;
    public static final int ksad_close_btn = 0x7f080344;
    public static final int ksad_comment_list_footer_tip = 0x7f080345;
    public static final int ksad_comment_list_header_ad_item = 0x7f080346;
    public static final int ksad_comment_page_loading = 0x7f080347;
    public static final int ksad_compliance_view = 0x7f080348;
    public static final int ksad_container = 0x7f080349;
    public static final int ksad_content_alliance_bottom_panel_layout = 0x7f08034a;
    public static final int ksad_content_alliance_trend_title = 0x7f08034b;
    public static final int ksad_content_alliance_trend_type = 0x7f08034c;
    public static final int ksad_content_alliance_tube_episode_name = 0x7f08034d;
    public static final int ksad_content_container = 0x7f08034e;
    public static final int ksad_content_draw_ad_forcelook_title_info = 0x7f08034f;
    public static final int ksad_content_draw_forcelook_count_down = 0x7f080350;
    public static final int ksad_content_ec_bottom_red_icon = 0x7f080351;
    public static final int ksad_content_ec_bottom_text = 0x7f080352;
    public static final int ksad_content_ec_container = 0x7f080353;
    public static final int ksad_content_home_author_id = 0x7f080354;
    public static final int ksad_content_more_report_dislike_content_item = 0x7f080355;
    public static final int ksad_continue_btn = 0x7f080356;
    public static final int ksad_coupon_dialog_bg = 0x7f080357;
    public static final int ksad_coupon_dialog_btn_action = 0x7f080358;
    public static final int ksad_coupon_dialog_card = 0x7f080359;
    public static final int ksad_coupon_dialog_content = 0x7f08035a;
    public static final int ksad_coupon_dialog_desc = 0x7f08035b;
    public static final int ksad_coupon_dialog_title = 0x7f08035c;
    /**
     * ksad_coupon_entry (0x7f08035d) precedes its ten extensions, which run through 0x7f080366.
     * Within them, ksad_coupon_entry_image comes before ksad_coupon_entry_image_lottie by the
     * prefix rule.
     */
    public static final int ksad_coupon_entry = 0x7f08035d;
    public static final int ksad_coupon_entry_amount_layout = 0x7f08035e;
    public static final int ksad_coupon_entry_close_btn = 0x7f08035f;
    public static final int ksad_coupon_entry_container = 0x7f080360;
    public static final int ksad_coupon_entry_coupon_play_limit = 0x7f080361;
    public static final int ksad_coupon_entry_current_play_count = 0x7f080362;
    public static final int ksad_coupon_entry_current_total_amount = 0x7f080363;
    public static final int ksad_coupon_entry_image = 0x7f080364;
    public static final int ksad_coupon_entry_image_lottie = 0x7f080365;
    public static final int ksad_coupon_entry_play_count_layout = 0x7f080366;
    public static final int ksad_cover_container = 0x7f080367;
    public static final int ksad_data_flow_container = 0x7f080368;
    public static final int ksad_data_flow_play_btn = 0x7f080369;
    public static final int ksad_data_flow_play_tip = 0x7f08036a;
    public static final int ksad_detail_call_btn = 0x7f08036b;
    public static final int ksad_detail_close_btn = 0x7f08036c;
    public static final int ksad_detail_reward_deep_task_view = 0x7f08036d;
    public static final int ksad_detail_reward_deep_task_view_playend = 0x7f08036e;
    public static final int ksad_detail_reward_icon = 0x7f08036f;
    public static final int ksad_dialog_close = 0x7f080370;
    public static final int ksad_dialog_container = 0x7f080371;
    public static final int ksad_dialog_negative_button = 0x7f080372;
    public static final int ksad_dialog_panel_content = 0x7f080373;
    public static final int ksad_dialog_panel_content_layout = 0x7f080374;
    /**
     * This is the last entry, with index 0x0375 = 885 and decimal value 2131230720 + 885 =
     * 2131231605. That is still below Integer.MAX_VALUE (2147483647). The count checks out as 885
     * - 465 + 1 = 421 fields.
     */
    public static final int ksad_dialog_panel_negative_button = 0x7f080375;
}
