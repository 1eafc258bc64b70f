/*
 * Read-only promotion totals, each an int: the overall amount, the amount not yet audited, and the
 * amount audited successfully in the current month.
 */
package app.shop.bean;

public class PromotionAmountSummary {
    private int currentMonthAuditSuccessPromotionAmount;
    private int totalPromotionAmount;
    private int unAuditPromotionAmount;

    public int getCurrentMonthAuditSuccessPromotionAmount() {
        return currentMonthAuditSuccessPromotionAmount;
    }

    public int getTotalPromotionAmount() {
        return totalPromotionAmount;
    }

    public int getUnAuditPromotionAmount() {
        return unAuditPromotionAmount;
    }

}
