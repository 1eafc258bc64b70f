/*
 * Maps each XML resource name to its Android resource ID; every value shares type byte 0x13, and
 * the entry indices run from 0x00 to 0x1D in sorted name order. The values are compile-time
 * constants, so any class compiled against them holds its own copy.
 */
package com.norvivel.zysx;

public final class R$xml {
  /**
   * First index, 0: 0x7F130000 is 2131951616 in decimal.
   */
  public static final int bad_file_paths = 0x7F130000;

  public static final int bn_file_paths = 0x7F130001;

  public static final int by_file_path = 0x7F130002;

  public static final int d2_bd_file_paths = 0x7F130003;

  public static final int d2_gdt_file_paths = 0x7F130004;

  public static final int d2_jl_file_paths = 0x7F130005;

  public static final int d2_ms_file_path = 0x7F130006;

  public static final int d2_mtg_file_paths = 0x7F130007;

  public static final int d2_ow_file_paths = 0x7F130008;

  public static final int d2_sig_file_paths = 0x7F130009;

  public static final int d2_tt_file_paths = 0x7F13000A;

  public static final int dy_ad_provider_paths = 0x7F13000B;

  public static final int file_paths = 0x7F13000C;

  public static final int gdt_file_path = 0x7F13000D;

  public static final int ksad_file_paths = 0x7F13000E;

  public static final int ksad_wallpaper = 0x7F13000F;

  public static final int kt_file_paths = 0x7F130010;

  public static final int meishu_bd_file_path = 0x7F130011;

  public static final int meishu_csj_file_path = 0x7F130012;

  public static final int meishu_file_path = 0x7F130013;

  public static final int network_security_config = 0x7F130014;

  public static final int ow_file_paths = 0x7F130015;

  public static final int sigmob_provider_paths = 0x7F130016;

  /**
   * standalone_badge is a prefix of the next four names, so it sorts first at 0x17;
   * standalone_badge_offset lands last at 0x1B because 'o' follows 'g'.
   */
  public static final int standalone_badge = 0x7F130017;

  public static final int standalone_badge_gravity_bottom_end = 0x7F130018;

  public static final int standalone_badge_gravity_bottom_start = 0x7F130019;

  public static final int standalone_badge_gravity_top_start = 0x7F13001A;

  public static final int standalone_badge_offset = 0x7F13001B;

  public static final int tbs_file_paths = 0x7F13001C;

  /**
   * Last entry, at index 0x1D (29), which is 2131951645 in decimal.
   */
  public static final int ym_file_paths = 0x7F13001D;
}
