/*
 * Collects settings for a buy button: an integer type, buy and commerce labels, and a showTips
 * flag with its own pair of tip labels.
 */
package app.shop.bean;

/**
 * Only setters are exposed, so these fields are read back only by reflection.
 */
public class BuyButtonConfig {

    private int type;
    private String buyText;
    /**
     * Stays false until setShowTips is called.
     */
    private boolean showTips;
    private String commerceText;
    private String tipBuyText;
    private String tipCommerceText;

    public void setType(int type) {
        this.type = type;
    }

    public void setBuyText(String buyText) {
        this.buyText = buyText;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public void setCommerceText(String commerceText) {
        this.commerceText = commerceText;
    }

    public void setTipBuyText(String tipBuyText) {
        this.tipBuyText = tipBuyText;
    }

    public void setTipCommerceText(String tipCommerceText) {
        this.tipCommerceText = tipCommerceText;
    }
}
