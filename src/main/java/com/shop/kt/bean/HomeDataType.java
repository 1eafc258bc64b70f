/*
 * Lists the kinds of cloud-configured data, each pairing a code string, a Class and a diskCache
 * flag. KtFragment passes MAIN_CHANNELS and HOME_PUSH_SORT to CloudConfigLoader.getCachedList to
 * decide what the home screen shows.
 */
package com.shop.kt.bean;

import app.shop.bean.TeamStatus;
import app.shop.bean.RandomBucket;
import app.shop.bean.PlatformUrl;
import app.shop.bean.GridRow;
import app.shop.bean.ContentItem;
import app.shop.bean.GoodsDetailTopConfig;
import app.shop.bean.HomeTabSection;
import app.shop.bean.HomeFunctionSort;

public enum HomeDataType {
    /**
     * 顶部栏目分类
     */
    MAIN_CHANNELS               ("904200", HomeTabSection.class,            true),
    /**
     * 首页轮播
     */
    HOME_BANNER                 ("500002", ContentItem.class,               false),
    /**
     * 首页功能区
     */
    HOME_FUNCTION_AREA          ("500201", ContentItem.class,               false),
    /**
     * 功能区A
     */
    FUNCTION_A                  ("500004", ContentItem.class,               false),
    /**
     * 功能区B
     */
    FUNCTION_B                  ("500005", ContentItem.class,               false),
    /**
     * 功能区C
     */
    FUNCTION_C                  ("500006", ContentItem.class,               false),
    /**
     * 功能区D
     */
    FUNCTION_D                  ("500007", ContentItem.class,               false),
    /**
     * 功能区E
     */
    FUNCTION_E                  ("500008", ContentItem.class,               false),
    /**
     * 功能区F
     */
    FUNCTION_F                  ("500009", ContentItem.class,               false),
    /**
     * 功能区G
     */
    FUNCTION_G                  ("500010", ContentItem.class,               false),
    /**
     * 功能区配置
     */
    FUNCTION_AREA_CONFIG        ("500202", GridRow.class,                   false),
    /**
     * 搜索Tab
     */
    SEARCH_TAB                  ("904005", SearchTabBean.class,             true),
    /**
     * 搜索关键词
     */
    SEARCH_KEYWORD_HOST         ("904017", PlatformUrl.class,               true),
    /**
     * 上报配置
     */
    REPORT                      ("904100", RandomBucket.class,              true),
    /**
     * 是否有团队
     */
    IS_HAS_TEAM                 ("905001", TeamStatus.class,                false),
    /**
     * 首页推送排序
     */
    HOME_PUSH_SORT              ("904021", HomeFunctionSort.class,          false),
    /**
     * 文案配置
     */
    TEXT                        ("900009", TextBean.class,                  true),
    /**
     * 商品详情顶部配置
     */
    GOODS_DETAIL_TOP            ("905023", GoodsDetailTopConfig.class,      true),;


    private String code;
    private Class clazz;
    private boolean diskCache;

    /**
     * Enum constructors are private, so these three values are fixed per constant when the enum is
     * loaded.
     */
    HomeDataType(String code, Class clazz, boolean diskCache) {
        this.code = code;
        this.clazz = clazz;
        this.diskCache = diskCache;
    }

    /**
     * Returns a raw Class, so callers get no compile-time element type and must cast what they
     * build from it.
     */
    public Class getClazz() {
        return clazz;
    }

    public String getCode() {
        return code;
    }

    /**
     * True for MAIN_CHANNELS, SEARCH_TAB, SEARCH_KEYWORD_HOST, REPORT, TEXT and GOODS_DETAIL_TOP;
     * false for the other twelve constants.
     */
    public boolean isDiskCache() {
        return diskCache;
    }
}
