/*
 * One order row for display. It holds the goods name and thumbnail, the order id, status and
 * creation time, the order, promotion and subsidy amounts, and the platform type icon and name.
 */
package app.shop.bean;

public class OrderRecord {
    private String goodsName;
    private String goodsThumbnailUrl;
    private String id;
    /**
     * The order, promotion and subsidy amounts are plain ints, so callers apply any unit scaling
     * themselves.
     */
    private int orderAmount;
    /**
     * A free string; no member of this class maps it to a fixed set of values.
     */
    private String orderStatus;
    private int promotionAmount;
    private long createTime;
    private String orderStatusDesc;
    private int subsidyAmount;
    private String liveUserNickName;
    private String sortValue;
    private String subType;
    private String typeIcon;
    private String type;
    private String typePlatformName;

    /**
     * Returned raw as a long; turning it into a date is left to callers.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public String getId() {
        return id;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getPromotionAmount() {
        return promotionAmount;
    }

    public int getSubsidyAmount() {
        return subsidyAmount;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public String getTypePlatformName() {
        return typePlatformName;
    }

}
