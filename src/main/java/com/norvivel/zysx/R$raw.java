/*
 * Maps each raw resource name to its Android resource ID; every value shares package byte 0x7F and
 * type byte 0x0F, and the entry indices rise from 0 in sorted name order.
 */
package com.norvivel.zysx;

public final class R$raw {
  /**
   * keep sorts before every ksad_ name because 'e' precedes 's', so it takes index 0: 0x7F0F0000,
   * or 2131689472 in decimal.
   */
  public static final int keep = 0x7F0F0000;

  public static final int ksad_coupon_status_2_anim = 0x7F0F0001;

  public static final int ksad_coupon_status_5_anim = 0x7F0F0002;

  public static final int ksad_detail_center_like_anim_new_ui = 0x7F0F0003;

  public static final int ksad_detail_comment_like_anim_2 = 0x7F0F0004;

  public static final int ksad_detail_comment_unlike_anim_2 = 0x7F0F0005;

  public static final int ksad_detail_guider_slide_left = 0x7F0F0006;

  public static final int ksad_detail_guider_slide_up_new = 0x7F0F0007;

  public static final int ksad_detail_loading_amin_bottom = 0x7F0F0008;

  public static final int ksad_detail_loading_amin_new = 0x7F0F0009;

  public static final int ksad_detail_right_button_like_anim_2 = 0x7F0F000A;

  public static final int ksad_detail_right_button_unlike_anim_2 = 0x7F0F000B;

  public static final int ksad_page_loading_light_anim = 0x7F0F000C;

  public static final int kwaiplayer_fragment_shader = 0x7F0F000D;

  public static final int kwaiplayer_vertex_shader = 0x7F0F000E;

  public static final int picture_music = 0x7F0F000F;

  public static final int right_move = 0x7F0F0010;

  public static final int shake = 0x7F0F0011;

  public static final int up_move = 0x7F0F0012;

  /**
   * Last entry, at index 0x13 (19), which is 2131689491 in decimal; indices 0 through 19 give
   * twenty constants.
   */
  public static final int zxl_beep = 0x7F0F0013;
}
