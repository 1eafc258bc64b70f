/*
 * Resource IDs for colors: each int names a color resource and is not itself a color value. Code
 * turns one into a color with ContextCompat.getColor or Resources.getColor, or into a
 * ColorStateList with getColorStateList when the color changes by view state. The fields are
 * static final int compile-time constants, so Java copies their values into every class that reads
 * them, and those classes keep the old value until they are rebuilt.
 */
package com.shop.kt;

/**
 * The 107 values run from 2131034411 to 2131034517 without gaps, one per field, so no two fields
 * share an ID. A field name is only a lookup key; the color it resolves to comes from the resource
 * it names, not from the characters of the name.
 */
public final class R$color {
    /**
     * Passing one of these IDs straight to an API that expects a color, such as
     * TextView.setTextColor(int), makes the API treat the ID itself as the color. For example,
     * setTextColor(R$color.kt_0ac160) would use 2131034411 as ARGB, so resolve the ID first.
     */
    public static final int kt_0ac160 = 2131034411;
    public static final int kt_0aff4905 = 2131034412;
    public static final int kt_0fff0c19 = 2131034413;
    public static final int kt_140ac160 = 2131034414;
    public static final int kt_14f40007 = 2131034415;
    public static final int kt_14fa2c19 = 2131034416;
    public static final int kt_190ac160 = 2131034417;
    public static final int kt_191e21 = 2131034418;
    public static final int kt_1a0ac160 = 2131034419;
    public static final int kt_1af3633e = 2131034420;
    public static final int kt_1afba244 = 2131034421;
    public static final int kt_1aff6900 = 2131034422;
    public static final int kt_22 = 2131034423;
    public static final int kt_242526 = 2131034424;
    public static final int kt_24fa2c19 = 2131034425;
    public static final int kt_24fba244 = 2131034426;
    public static final int kt_262941 = 2131034427;
    public static final int kt_3000 = 2131034428;
    public static final int kt_33 = 2131034429;
    public static final int kt_373B5C = 2131034430;
    public static final int kt_3a = 2131034431;
    public static final int kt_3f4041 = 2131034432;
    public static final int kt_42 = 2131034433;
    public static final int kt_44 = 2131034434;
    public static final int kt_4cfff = 2131034435;
    public static final int kt_4dfff = 2131034436;
    public static final int kt_4f = 2131034437;
    public static final int kt_55 = 2131034438;
    public static final int kt_5e3f3a = 2131034439;
    public static final int kt_634d2e = 2131034440;
    public static final int kt_66 = 2131034441;
    public static final int kt_6a = 2131034442;
    public static final int kt_6f = 2131034443;
    public static final int kt_6fd700 = 2131034444;
    public static final int kt_77 = 2131034445;
    public static final int kt_7d = 2131034446;
    public static final int kt_80000000 = 2131034447;
    public static final int kt_80ffeda7 = 2131034448;
    public static final int kt_80fff = 2131034449;
    public static final int kt_85 = 2131034450;
    public static final int kt_8e590d = 2131034451;
    public static final int kt_966500 = 2131034452;
    public static final int kt_98 = 2131034453;
    public static final int kt_99 = 2131034454;
    public static final int kt_9e = 2131034455;
    public static final int kt_9fff = 2131034456;
    public static final int kt_a97800 = 2131034457;
    public static final int kt_ad = 2131034458;
    public static final int kt_b3000000 = 2131034459;
    /**
     * Some names are words, such as kt_bg_color and kt_primary, and others are like kt_22 or
     * kt_fa2c19; both kinds are ordinary resource IDs and resolve the same way.
     */
    public static final int kt_bg_color = 2131034460;
    public static final int kt_black = 2131034461;
    public static final int kt_c000 = 2131034462;
    public static final int kt_c3 = 2131034463;
    public static final int kt_ccfba244 = 2131034464;
    public static final int kt_ce = 2131034465;
    public static final int kt_d8 = 2131034466;
    public static final int kt_da = 2131034467;
    public static final int kt_def_black = 2131034468;
    public static final int kt_def_color_gray = 2131034469;
    public static final int kt_def_greed = 2131034470;
    public static final int kt_def_yellow = 2131034471;
    public static final int kt_e6 = 2131034472;
    public static final int kt_e8 = 2131034473;
    public static final int kt_eb3762 = 2131034474;
    public static final int kt_ed = 2131034475;
    public static final int kt_ee = 2131034476;
    public static final int kt_f1 = 2131034477;
    public static final int kt_f2f4f6 = 2131034478;
    public static final int kt_f3633e = 2131034479;
    public static final int kt_f3f8ff = 2131034480;
    public static final int kt_f4 = 2131034481;
    public static final int kt_f40007 = 2131034482;
    public static final int kt_f5f6fa = 2131034483;
    public static final int kt_f6 = 2131034484;
    public static final int kt_f7 = 2131034485;
    public static final int kt_f7f8fa = 2131034486;
    public static final int kt_f7f9fb = 2131034487;
    public static final int kt_f87145 = 2131034488;
    public static final int kt_f9 = 2131034489;
    public static final int kt_f9cfb1 = 2131034490;
    public static final int kt_f9e4de = 2131034491;
    public static final int kt_fa = 2131034492;
    public static final int kt_fa2c19 = 2131034493;
    public static final int kt_fa5151 = 2131034494;
    public static final int kt_faceb0 = 2131034495;
    public static final int kt_fba141 = 2131034496;
    public static final int kt_fba244 = 2131034497;
    public static final int kt_fc1300 = 2131034498;
    public static final int kt_fdefeb = 2131034499;
    public static final int kt_fef7ec = 2131034500;
    public static final int kt_ff0086 = 2131034501;
    public static final int kt_ff0c19 = 2131034502;
    public static final int kt_ff4510 = 2131034503;
    public static final int kt_ff5353 = 2131034504;
    public static final int kt_ff6200 = 2131034505;
    public static final int kt_ff6900 = 2131034506;
    public static final int kt_ff844f = 2131034507;
    public static final int kt_ffeda7 = 2131034508;
    public static final int kt_fff4ce = 2131034509;
    public static final int kt_fff5e0 = 2131034510;
    public static final int kt_pic_status = 2131034511;
    public static final int kt_pic_tool_bar = 2131034512;
    public static final int kt_primary = 2131034513;
    public static final int kt_red = 2131034514;
    public static final int kt_selector_white_33 = 2131034515;
    public static final int kt_transparent = 2131034516;
    /**
     * kt_white closes the color range at 2131034517, and R$drawable starts at 2131165895, so no
     * color ID equals a drawable ID even where names look alike, as kt_shape_white_corner_10 does
     * beside kt_white.
     */
    public static final int kt_white = 2131034517;
}
