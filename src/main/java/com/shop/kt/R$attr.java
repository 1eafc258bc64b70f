/*
 * Integer IDs of the custom view attributes that layouts and styles may set. R$styleable gathers
 * these same values into one array per view, and a view reads each attribute by its position in
 * that array rather than by the ID here.
 */
package com.shop.kt;

/**
 * Values run from 2130903757 to 2130903798 with no gaps, 42 fields in all, and each appears in
 * exactly one R$styleable array. An attribute added here but left out of every array cannot be
 * read through any of those arrays.
 */
public final class R$attr {
    public static final int kt_banner_default_image = 2130903757;
    public static final int kt_banner_layout = 2130903758;
    public static final int kt_delay_time = 2130903759;
    public static final int kt_fl_ratio_height = 2130903760;
    public static final int kt_fl_ratio_width = 2130903761;
    /**
     * kt_horizontalGravity and kt_verticalGravity both belong to R$styleable.KtFlowLayout, at
     * indices 0 and 4, although they sit far apart in this list.
     */
    public static final int kt_horizontalGravity = 2130903762;
    public static final int kt_image_scale_type = 2130903763;
    /**
     * This is the only kt_indicator_* attribute outside KtBanner; it is the single entry of
     * KtIndicatorView.
     */
    public static final int kt_indicator_background = 2130903764;
    public static final int kt_indicator_drawable_selected = 2130903765;
    public static final int kt_indicator_drawable_unselected = 2130903766;
    public static final int kt_indicator_height = 2130903767;
    public static final int kt_indicator_margin = 2130903768;
    public static final int kt_indicator_selected_height = 2130903769;
    public static final int kt_indicator_selected_width = 2130903770;
    public static final int kt_indicator_width = 2130903771;
    public static final int kt_is_auto_play = 2130903772;
    public static final int kt_itemHorientalMargin = 2130903773;
    public static final int kt_itemVerticalMargin = 2130903774;
    public static final int kt_item_icon = 2130903775;
    public static final int kt_item_right_layout = 2130903776;
    public static final int kt_item_shape = 2130903777;
    public static final int kt_item_show_arrow = 2130903778;
    public static final int kt_item_sub_title = 2130903779;
    public static final int kt_item_sub_title_bold = 2130903780;
    public static final int kt_item_sub_title_color = 2130903781;
    public static final int kt_item_title = 2130903782;
    public static final int kt_iv_ratio_by_width = 2130903783;
    public static final int kt_iv_ratio_height = 2130903784;
    public static final int kt_iv_ratio_width = 2130903785;
    public static final int kt_maxLines = 2130903786;
    public static final int kt_max_height = 2130903787;
    public static final int kt_profit_item_icon = 2130903788;
    public static final int kt_profit_item_title = 2130903789;
    public static final int kt_scroll_time = 2130903790;
    public static final int kt_shadow_direction = 2130903791;
    public static final int kt_title_background = 2130903792;
    public static final int kt_title_height = 2130903793;
    public static final int kt_title_textcolor = 2130903794;
    public static final int kt_title_textsize = 2130903795;
    public static final int kt_trv_color = 2130903796;
    public static final int kt_trv_direction = 2130903797;
    public static final int kt_verticalGravity = 2130903798;
}
