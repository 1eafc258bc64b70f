/*
 * Read-only order count and promotion amount for one period. StatisticsPeriods holds four of
 * these.
 */
package app.shop.bean;

public class OrderStatistics {
    private int orderNum;
    private int promotionAmount;

    public int getOrderNum() {
        return orderNum;
    }

    public int getPromotionAmount() {
        return promotionAmount;
    }

}
