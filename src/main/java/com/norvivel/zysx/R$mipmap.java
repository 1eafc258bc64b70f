/*
 * Maps each mipmap resource name to the integer ID that the Android resource table uses for it, so
 * code can name an image with a constant the compiler checks rather than with a string. Each value
 * follows the standard 0xPPTTEEEE layout: package byte 0x7F, the type byte 0x0D shared by every
 * constant here, and a 16-bit entry index. Entry indices start at 0x0000 and rise by one per
 * constant in the lexicographic order of the names, ending at 0x0118. The class has no methods and
 * no mutable state.
 */
package com.norvivel.zysx;

/**
 * Every constant is a static final int literal, so Java copies its value into each class compiled
 * against it; changing a value here without recompiling those classes leaves them with the old
 * number. A value that does not match the built resource table loads the wrong image, or makes the
 * lookup throw Resources.NotFoundException.
 */
public final class R$mipmap {
  /**
   * The first entry has index 0, so its ID is the base 0x7F0D0000, which is 2131558400 in decimal
   * (the form a logged ID usually takes); every later ID here is that base plus its index.
   */
  public static final int bg_btn_video_disable = 0x7F0D0000;

  public static final int bg_btn_video_enable = 0x7F0D0001;

  public static final int bg_dialog_update = 0x7F0D0002;

  public static final int bg_fans_query = 0x7F0D0003;

  public static final int bg_main_bottom = 0x7F0D0004;

  public static final int bg_mine_top = 0x7F0D0005;

  public static final int bg_piont_top = 0x7F0D0006;

  public static final int bg_point_contribution = 0x7F0D0007;

  public static final int bg_point_gds = 0x7F0D0008;

  public static final int bg_point_hi = 0x7F0D0009;

  public static final int bg_point_hs = 0x7F0D000A;

  public static final int bg_point_ht = 0x7F0D000B;

  public static final int bg_point_hy = 0x7F0D000C;

  public static final int bg_shadow = 0x7F0D000D;

  public static final int bg_share = 0x7F0D000E;

  public static final int bg_store_menu = 0x7F0D000F;

  public static final int bg_task_center = 0x7F0D0010;

  /**
   * bg_task_center is a prefix of bg_task_center_header, so the shorter name sorts first and takes
   * 0x10 and the longer takes 0x11; bg_task_top follows at 0x12 because 'c' sorts before 't'.
   */
  public static final int bg_task_center_header = 0x7F0D0011;

  public static final int bg_task_top = 0x7F0D0012;

  public static final int bg_video = 0x7F0D0013;

  public static final int bg_voice_setting = 0x7F0D0014;

  public static final int bnv_error = 0x7F0D0015;

  public static final int by_error = 0x7F0D0016;

  public static final int bysdk_dddddd = 0x7F0D0017;

  public static final int bysdk_ffff = 0x7F0D0018;

  /**
   * Index 0x19 is 25, so this ID is 2131558400 + 25 = 2131558425 in decimal.
   */
  public static final int close = 0x7F0D0019;

  /**
   * The d2_ constants fill one unbroken run from 0x1A to 0x2C only because their shared prefix
   * sorts them together. Indices come from sorted position, so any name that sorts earlier moves
   * every later constant up by one when the table is rebuilt.
   */
  public static final int d2_error = 0x7F0D001A;

  public static final int d2_float_close = 0x7F0D001B;

  public static final int d2_ic_arrow_white = 0x7F0D001C;

  public static final int d2_ic_back = 0x7F0D001D;

  public static final int d2_ic_banner_close = 0x7F0D001E;

  public static final int d2_ic_close = 0x7F0D001F;

  public static final int d2_ic_dialog_close = 0x7F0D0020;

  public static final int d2_ic_loading = 0x7F0D0021;

  public static final int d2_ic_logo = 0x7F0D0022;

  public static final int d2_ic_logo_banner = 0x7F0D0023;

  public static final int d2_ic_logo_video = 0x7F0D0024;

  public static final int d2_ic_native_close = 0x7F0D0025;

  public static final int d2_ic_video_close = 0x7F0D0026;

  public static final int d2_ic_video_complete_close = 0x7F0D0027;

  public static final int d2_ic_video_end_close = 0x7F0D0028;

  public static final int d2_ic_voice_off = 0x7F0D0029;

  public static final int d2_ic_voice_on = 0x7F0D002A;

  public static final int d2_interstitial_close = 0x7F0D002B;

  public static final int d2_loading = 0x7F0D002C;

  public static final int dialog_close_icon = 0x7F0D002D;

  public static final int ic_add = 0x7F0D002E;

  public static final int ic_add_blue = 0x7F0D002F;

  public static final int ic_add_gray = 0x7F0D0030;

  public static final int ic_address = 0x7F0D0031;

  public static final int ic_apply_merchant = 0x7F0D0032;

  public static final int ic_arrow = 0x7F0D0033;

  public static final int ic_arrow_down = 0x7F0D0034;

  public static final int ic_arrow_small = 0x7F0D0035;

  public static final int ic_arrow_up = 0x7F0D0036;

  public static final int ic_arrow_white = 0x7F0D0037;

  public static final int ic_arrow_white_small = 0x7F0D0038;

  public static final int ic_auth = 0x7F0D0039;

  public static final int ic_auth_face = 0x7F0D003A;

  public static final int ic_auth_primary = 0x7F0D003B;

  public static final int ic_back = 0x7F0D003C;

  public static final int ic_back_map = 0x7F0D003D;

  public static final int ic_back_white = 0x7F0D003E;

  public static final int ic_bill = 0x7F0D003F;

  public static final int ic_close = 0x7F0D0040;

  public static final int ic_close_black = 0x7F0D0041;

  public static final int ic_coin = 0x7F0D0042;

  /**
   * ic_coin_42 comes right after ic_coin (0x42, then 0x43) because a name sorts directly after its
   * own prefix; the 42 in the name plays no part in its index, which is 67.
   */
  public static final int ic_coin_42 = 0x7F0D0043;

  public static final int ic_copy = 0x7F0D0044;

  /**
   * ic_data_1 through ic_data_9 take the consecutive indices 0x45 to 0x4D, so index minus 0x44
   * equals the trailing digit (0x4D - 0x44 = 9). Code should still name each constant rather than
   * add an offset to ic_data_1, because a new name that sorts inside the run would break that
   * arithmetic.
   */
  public static final int ic_data_1 = 0x7F0D0045;

  public static final int ic_data_2 = 0x7F0D0046;

  public static final int ic_data_3 = 0x7F0D0047;

  public static final int ic_data_4 = 0x7F0D0048;

  public static final int ic_data_5 = 0x7F0D0049;

  public static final int ic_data_6 = 0x7F0D004A;

  public static final int ic_data_7 = 0x7F0D004B;

  public static final int ic_data_8 = 0x7F0D004C;

  public static final int ic_data_9 = 0x7F0D004D;

  public static final int ic_data_packet = 0x7F0D004E;

  public static final int ic_destroy = 0x7F0D004F;

  public static final int ic_exchange = 0x7F0D0050;

  public static final int ic_exchange_banner = 0x7F0D0051;

  public static final int ic_eye_close = 0x7F0D0052;

  public static final int ic_eye_open = 0x7F0D0053;

  public static final int ic_feedback = 0x7F0D0054;

  public static final int ic_flash_off = 0x7F0D0055;

  public static final int ic_flash_on = 0x7F0D0056;

  public static final int ic_flow = 0x7F0D0057;

  public static final int ic_flow_state_fail = 0x7F0D0058;

  public static final int ic_flow_state_success = 0x7F0D0059;

  public static final int ic_flow_state_waiting = 0x7F0D005A;

  public static final int ic_gallery = 0x7F0D005B;

  public static final int ic_header = 0x7F0D005C;

  public static final int ic_home_selected = 0x7F0D005D;

  public static final int ic_home_unselected = 0x7F0D005E;

  public static final int ic_image_close = 0x7F0D005F;

  public static final int ic_intro = 0x7F0D0060;

  public static final int ic_intro_black = 0x7F0D0061;

  public static final int ic_intro_white = 0x7F0D0062;

  public static final int ic_label_close = 0x7F0D0063;

  public static final int ic_language_selected = 0x7F0D0064;

  public static final int ic_launcher = 0x7F0D0065;

  public static final int ic_login = 0x7F0D0066;

  public static final int ic_lucky_bag = 0x7F0D0067;

  public static final int ic_mall_selected = 0x7F0D0068;

  public static final int ic_mall_unselected = 0x7F0D0069;

  public static final int ic_map_location = 0x7F0D006A;

  public static final int ic_menu = 0x7F0D006B;

  public static final int ic_menu_black = 0x7F0D006C;

  public static final int ic_mine_chat = 0x7F0D006D;

  public static final int ic_mine_digital_economy = 0x7F0D006E;

  public static final int ic_mine_game = 0x7F0D006F;

  public static final int ic_mine_healthy = 0x7F0D0070;

  public static final int ic_mine_journey = 0x7F0D0071;

  public static final int ic_mine_life = 0x7F0D0072;

  public static final int ic_mine_novel = 0x7F0D0073;

  /**
   * ic_mine_selected (0x74) and ic_mine_unselected (0x78) are not next to each other, because
   * ic_mine_shop, ic_mine_token and ic_mine_travel sort between them; paired names get adjacent
   * IDs only when nothing sorts in between.
   */
  public static final int ic_mine_selected = 0x7F0D0074;

  public static final int ic_mine_shop = 0x7F0D0075;

  public static final int ic_mine_token = 0x7F0D0076;

  public static final int ic_mine_travel = 0x7F0D0077;

  public static final int ic_mine_unselected = 0x7F0D0078;

  public static final int ic_mine_video = 0x7F0D0079;

  public static final int ic_mine_welfare = 0x7F0D007A;

  public static final int ic_money = 0x7F0D007B;

  public static final int ic_mutual_transfer = 0x7F0D007C;

  public static final int ic_navigate = 0x7F0D007D;

  public static final int ic_next = 0x7F0D007E;

  public static final int ic_no_data = 0x7F0D007F;

  public static final int ic_notice = 0x7F0D0080;

  public static final int ic_notice_off = 0x7F0D0081;

  public static final int ic_notice_on = 0x7F0D0082;

  public static final int ic_order = 0x7F0D0083;

  /**
   * ic_packet_1 through ic_packet_9 run consecutively from 0x84 to 0x8C, and the same warning as
   * for ic_data_ holds: reference each constant directly.
   */
  public static final int ic_packet_1 = 0x7F0D0084;

  public static final int ic_packet_2 = 0x7F0D0085;

  public static final int ic_packet_3 = 0x7F0D0086;

  public static final int ic_packet_4 = 0x7F0D0087;

  public static final int ic_packet_5 = 0x7F0D0088;

  public static final int ic_packet_6 = 0x7F0D0089;

  public static final int ic_packet_7 = 0x7F0D008A;

  public static final int ic_packet_8 = 0x7F0D008B;

  public static final int ic_packet_9 = 0x7F0D008C;

  public static final int ic_personal_center = 0x7F0D008D;

  public static final int ic_phone = 0x7F0D008E;

  public static final int ic_point_ad = 0x7F0D008F;

  public static final int ic_point_game = 0x7F0D0090;

  public static final int ic_point_news = 0x7F0D0091;

  public static final int ic_point_novel = 0x7F0D0092;

  public static final int ic_point_selected = 0x7F0D0093;

  public static final int ic_point_step = 0x7F0D0094;

  public static final int ic_point_unselected = 0x7F0D0095;

  public static final int ic_point_video = 0x7F0D0096;

  public static final int ic_proceeds = 0x7F0D0097;

  public static final int ic_qrcode = 0x7F0D0098;

  public static final int ic_record = 0x7F0D0099;

  public static final int ic_reward_video_close = 0x7F0D009A;

  public static final int ic_scan = 0x7F0D009B;

  public static final int ic_search = 0x7F0D009C;

  public static final int ic_security = 0x7F0D009D;

  public static final int ic_setting = 0x7F0D009E;

  public static final int ic_share = 0x7F0D009F;

  public static final int ic_shop_right = 0x7F0D00A0;

  public static final int ic_small_coin = 0x7F0D00A1;

  public static final int ic_star = 0x7F0D00A2;

  public static final int ic_store = 0x7F0D00A3;

  public static final int ic_store_star = 0x7F0D00A4;

  public static final int ic_store_state = 0x7F0D00A5;

  public static final int ic_system_notice = 0x7F0D00A6;

  public static final int ic_task = 0x7F0D00A7;

  public static final int ic_to = 0x7F0D00A8;

  public static final int ic_today_exchange = 0x7F0D00A9;

  public static final int ic_today_withdraw = 0x7F0D00AA;

  public static final int ic_transfer_out = 0x7F0D00AB;

  public static final int ic_voice = 0x7F0D00AC;

  public static final int ic_voice_checked = 0x7F0D00AD;

  public static final int ic_voice_error = 0x7F0D00AE;

  public static final int ic_voice_success = 0x7F0D00AF;

  public static final int ic_voice_unchecked = 0x7F0D00B0;

  public static final int ic_wallet = 0x7F0D00B1;

  public static final int ic_watch_video = 0x7F0D00B2;

  public static final int ic_welcome_1 = 0x7F0D00B3;

  public static final int ic_welcome_2 = 0x7F0D00B4;

  public static final int ic_welcome_3 = 0x7F0D00B5;

  public static final int ic_welcome_4 = 0x7F0D00B6;

  public static final int ic_welcome_5 = 0x7F0D00B7;

  public static final int ic_welcome_6 = 0x7F0D00B8;

  /**
   * icon0 through icon31 sort as strings, not as numbers: icon0 takes 0xB9 and icon1 takes 0xBA,
   * then icon10 through icon19 fill 0xBB to 0xC4 before icon2. A lookup by icon number therefore
   * has to list the constants one by one, never compute icon0 plus n.
   */
  public static final int icon0 = 0x7F0D00B9;

  public static final int icon1 = 0x7F0D00BA;

  public static final int icon10 = 0x7F0D00BB;

  public static final int icon11 = 0x7F0D00BC;

  public static final int icon12 = 0x7F0D00BD;

  public static final int icon13 = 0x7F0D00BE;

  public static final int icon14 = 0x7F0D00BF;

  public static final int icon15 = 0x7F0D00C0;

  public static final int icon16 = 0x7F0D00C1;

  public static final int icon17 = 0x7F0D00C2;

  public static final int icon18 = 0x7F0D00C3;

  public static final int icon19 = 0x7F0D00C4;

  /**
   * icon2 lands at 0xC5, eleven past icon1 (0xBA), because the ten names icon10 through icon19
   * sort between them.
   */
  public static final int icon2 = 0x7F0D00C5;

  public static final int icon20 = 0x7F0D00C6;

  public static final int icon21 = 0x7F0D00C7;

  public static final int icon22 = 0x7F0D00C8;

  public static final int icon23 = 0x7F0D00C9;

  public static final int icon24 = 0x7F0D00CA;

  public static final int icon25 = 0x7F0D00CB;

  public static final int icon26 = 0x7F0D00CC;

  public static final int icon27 = 0x7F0D00CD;

  public static final int icon28 = 0x7F0D00CE;

  public static final int icon29 = 0x7F0D00CF;

  /**
   * icon3 takes 0xD0, after icon29 and before icon30 and icon31; icon4 through icon9 then continue
   * from 0xD3 to 0xD8.
   */
  public static final int icon3 = 0x7F0D00D0;

  public static final int icon30 = 0x7F0D00D1;

  public static final int icon31 = 0x7F0D00D2;

  public static final int icon4 = 0x7F0D00D3;

  public static final int icon5 = 0x7F0D00D4;

  public static final int icon6 = 0x7F0D00D5;

  public static final int icon7 = 0x7F0D00D6;

  public static final int icon8 = 0x7F0D00D7;

  public static final int icon9 = 0x7F0D00D8;

  public static final int iv_more = 0x7F0D00D9;

  public static final int kt_bind_alipay_space_n = 0x7F0D00DA;

  public static final int kt_bind_alipay_space_s = 0x7F0D00DB;

  /**
   * kt_ic_2_arrow_unselected takes 0xDC, ahead of kt_ic_arrow_gray, because the character '2'
   * (0x32) sorts before 'a' (0x61).
   */
  public static final int kt_ic_2_arrow_unselected = 0x7F0D00DC;

  public static final int kt_ic_arrow_gray = 0x7F0D00DD;

  public static final int kt_ic_arrow_gray_small = 0x7F0D00DE;

  public static final int kt_ic_arrow_white = 0x7F0D00DF;

  public static final int kt_ic_auth_jd = 0x7F0D00E0;

  public static final int kt_ic_auth_pdd = 0x7F0D00E1;

  public static final int kt_ic_auth_tb = 0x7F0D00E2;

  public static final int kt_ic_auth_yz = 0x7F0D00E3;

  public static final int kt_ic_back = 0x7F0D00E4;

  public static final int kt_ic_checked_middle = 0x7F0D00E5;

  public static final int kt_ic_checked_small = 0x7F0D00E6;

  public static final int kt_ic_clear = 0x7F0D00E7;

  public static final int kt_ic_close_black = 0x7F0D00E8;

  public static final int kt_ic_coupon = 0x7F0D00E9;

  public static final int kt_ic_dialog_close = 0x7F0D00EA;

  public static final int kt_ic_gold_arrow = 0x7F0D00EB;

  public static final int kt_ic_history_search_delete = 0x7F0D00EC;

  public static final int kt_ic_loading = 0x7F0D00ED;

  public static final int kt_ic_logo_zfb = 0x7F0D00EE;

  public static final int kt_ic_more = 0x7F0D00EF;

  public static final int kt_ic_network_error = 0x7F0D00F0;

  public static final int kt_ic_no_content = 0x7F0D00F1;

  public static final int kt_ic_overview_last_month = 0x7F0D00F2;

  public static final int kt_ic_overview_this_month = 0x7F0D00F3;

  public static final int kt_ic_overview_today = 0x7F0D00F4;

  public static final int kt_ic_overview_yesterday = 0x7F0D00F5;

  public static final int kt_ic_rebate = 0x7F0D00F6;

  public static final int kt_ic_search_gray = 0x7F0D00F7;

  public static final int kt_ic_shadow_above = 0x7F0D00F8;

  public static final int kt_ic_shadow_bottom = 0x7F0D00F9;

  /**
   * Among the step names, the _n form sorts before the _s form for the same number, so
   * kt_ic_step_2_n (0xFB) comes before kt_ic_step_2_s (0xFC).
   */
  public static final int kt_ic_step_1_s = 0x7F0D00FA;

  public static final int kt_ic_step_2_n = 0x7F0D00FB;

  public static final int kt_ic_step_2_s = 0x7F0D00FC;

  public static final int kt_ic_step_3_n = 0x7F0D00FD;

  public static final int kt_ic_step_3_s = 0x7F0D00FE;

  /**
   * 0xFF is the largest index that fits in one byte; the next entry, 0x100, carries into the upper
   * byte of the 16-bit entry field, which still belongs to the entry part, so the type byte stays
   * 0x0D.
   */
  public static final int kt_ic_success = 0x7F0D00FF;

  /**
   * kt_ic_uncheck_gray (0x100) and kt_ic_uncheck_middle (0x101) sort before
   * kt_ic_unchecked_middle_gray (0x102) because '_' (0x5F) comes before 'e' (0x65) at the point
   * where the names first differ.
   */
  public static final int kt_ic_uncheck_gray = 0x7F0D0100;

  public static final int kt_ic_uncheck_middle = 0x7F0D0101;

  public static final int kt_ic_unchecked_middle_gray = 0x7F0D0102;

  public static final int kt_ic_unchecked_small = 0x7F0D0103;

  public static final int kt_icon_goods_tips = 0x7F0D0104;

  public static final int kt_icon_homechannels_jd = 0x7F0D0105;

  public static final int kt_icon_homechannels_pdd = 0x7F0D0106;

  public static final int kt_icon_homechannels_tb = 0x7F0D0107;

  public static final int kt_img_bindidcard_bg = 0x7F0D0108;

  public static final int kt_img_bindidcard_found = 0x7F0D0109;

  public static final int loading = 0x7F0D010A;

  public static final int logo = 0x7F0D010B;

  public static final int meishu_ic_launcher = 0x7F0D010C;

  public static final int poor_content_night = 0x7F0D010D;

  public static final int poor_content_write = 0x7F0D010E;

  public static final int red_pack = 0x7F0D010F;

  public static final int shop_ic_back = 0x7F0D0110;

  public static final int splash = 0x7F0D0111;

  public static final int test = 0x7F0D0112;

  public static final int uninterested_night = 0x7F0D0113;

  public static final int uninterested_write = 0x7F0D0114;

  public static final int video_background = 0x7F0D0115;

  public static final int video_play = 0x7F0D0116;

  public static final int video_text_award = 0x7F0D0117;

  /**
   * Last entry, at index 0x118 (280), which is 2131558680 in decimal; indices 0 through 280 give
   * 281 constants.
   */
  public static final int video_text_watch = 0x7F0D0118;
}
