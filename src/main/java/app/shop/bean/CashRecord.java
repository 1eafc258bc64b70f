/*
 * One balance change entry with an integer amount, a long creation time, an id and a reason
 * message, all read-only.
 */
package app.shop.bean;

public class CashRecord {
    /**
     * An int, so it holds no fractional part; any scaling is left to callers.
     */
    private int amount;
    private long createTime;
    private String id;
    private String reasonMsg;

    public int getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

}
