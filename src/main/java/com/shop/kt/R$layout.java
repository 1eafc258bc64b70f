/*
 * Resource IDs of layout files, passed to LayoutInflater.inflate, Activity.setContentView or
 * ViewStub.setLayoutResource to build a view hierarchy whose views are then found with R$id
 * values. They are compile-time constants copied into each class that uses them.
 */
package com.shop.kt;

/**
 * The 68 values run without gaps from 2131427807 to 2131427874, each field with its own ID.
 * LayoutInflater.inflate(id, parent, false) uses parent only for the root's layout parameters and
 * leaves attaching to the caller, while true adds the root to parent at once. An adapter creating
 * item views must pass false, because the list adds each item view itself, and a view that already
 * has a parent cannot be added again.
 */
public final class R$layout {
    /**
     * The four kt_activity_bind_alipay_* layouts are distinct resources with consecutive IDs
     * 2131427807 to 2131427810. An R$id view is found only in those of them that declare it.
     */
    public static final int kt_activity_bind_alipay_alipayid = 2131427807;
    public static final int kt_activity_bind_alipay_phone = 2131427808;
    public static final int kt_activity_bind_alipay_realname = 2131427809;
    public static final int kt_activity_bind_alipay_without_photo = 2131427810;
    public static final int kt_activity_goods_detail = 2131427811;
    public static final int kt_activity_order = 2131427812;
    public static final int kt_activity_picture_preview = 2131427813;
    public static final int kt_activity_profit = 2131427814;
    public static final int kt_activity_rebate = 2131427815;
    public static final int kt_activity_search_goods = 2131427816;
    public static final int kt_activity_wallet = 2131427817;
    public static final int kt_activity_web = 2131427818;
    public static final int kt_activity_withdraw = 2131427819;
    public static final int kt_banner = 2131427820;
    public static final int kt_common_item = 2131427821;
    public static final int kt_dialog_cancel_sure = 2131427822;
    public static final int kt_dialog_custom_loading = 2131427823;
    public static final int kt_dialog_goods_auth = 2131427824;
    public static final int kt_dialog_goods_type = 2131427825;
    public static final int kt_dialog_select_photo = 2131427826;
    public static final int kt_dialog_sign_overdue = 2131427827;
    public static final int kt_dialog_tip = 2131427828;
    public static final int kt_fragment_channel = 2131427829;
    public static final int kt_fragment_channel_order = 2131427830;
    public static final int kt_fragment_channel_profit_detail = 2131427831;
    public static final int kt_fragment_feed = 2131427832;
    public static final int kt_fragment_goods_channel_wrapper = 2131427833;
    public static final int kt_fragment_goods_detail_channels = 2131427834;
    public static final int kt_fragment_goods_share = 2131427835;
    public static final int kt_fragment_home = 2131427836;
    public static final int kt_fragment_home_channel = 2131427837;
    public static final int kt_fragment_home_channel_wrapper = 2131427838;
    public static final int kt_fragment_home_feeds = 2131427839;
    public static final int kt_fragment_home_push = 2131427840;
    public static final int kt_fragment_home_stub = 2131427841;
    public static final int kt_fragment_hot_search = 2131427842;
    public static final int kt_fragment_rebate_overview = 2131427843;
    public static final int kt_fragment_web = 2131427844;
    /**
     * kt_item_function_e (2131427845) and kt_layout_function_e (2131427862) are two different
     * layouts despite the shared function_e part. Inflating one does not bring in the views of the
     * other unless one includes the other.
     */
    public static final int kt_item_function_e = 2131427845;
    public static final int kt_item_goods_grid = 2131427846;
    public static final int kt_item_goods_image = 2131427847;
    public static final int kt_item_goods_search = 2131427848;
    public static final int kt_item_goods_type = 2131427849;
    public static final int kt_item_home_function_area = 2131427850;
    public static final int kt_item_order = 2131427851;
    public static final int kt_item_picture_preview = 2131427852;
    public static final int kt_item_tab = 2131427853;
    public static final int kt_item_tab_hasicon = 2131427854;
    public static final int kt_item_wallet = 2131427855;
    public static final int kt_layout_empty_view = 2131427856;
    public static final int kt_layout_function_a = 2131427857;
    public static final int kt_layout_function_area = 2131427858;
    public static final int kt_layout_function_b = 2131427859;
    public static final int kt_layout_function_banner = 2131427860;
    public static final int kt_layout_function_cd = 2131427861;
    public static final int kt_layout_function_e = 2131427862;
    public static final int kt_layout_function_f = 2131427863;
    public static final int kt_layout_function_g = 2131427864;
    public static final int kt_layout_goods_detail = 2131427865;
    public static final int kt_layout_goods_share = 2131427866;
    public static final int kt_layout_home_channels = 2131427867;
    public static final int kt_layout_search_history_item = 2131427868;
    public static final int kt_layout_test = 2131427869;
    public static final int kt_layout_title = 2131427870;
    public static final int kt_profit_item = 2131427871;
    public static final int kt_quick_view_load_more = 2131427872;
    public static final int kt_srl_classics_footer = 2131427873;
    public static final int kt_srl_classics_header = 2131427874;
}
