/*
 * Holds identity-card verification data: front and back urls, the card number and the real name,
 * all read-only.
 */
package app.shop.bean;

public class IdCardVerification {
    private String backUrl;
    private String frontUrl;
    private String idCard;
    private String realName;

    public String getBackUrl() {
        return backUrl;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }
}
