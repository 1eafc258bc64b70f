package config;

/**
 * The host's choices for the shop pages: search title hidden, and the texts and type of the goods
 * page's buy buttons and tips.
 */
public class LayoutSettings {
    public boolean searchTitleHidden;
    public String buyText;
    public String commerceText;
    public int type;
    public String tipBuyText;
    public String tipCommerceText;
    public boolean showTips;

    public boolean isSearchTitleHidden() {
        return searchTitleHidden;
    }

    public String getBuyText() {
        return buyText;
    }

    public String getCommerceText() {
        return commerceText;
    }

    public int getType() {
        return type;
    }

    public String getTipBuyText() {
        return tipBuyText;
    }

    public String getTipCommerceText() {
        return tipCommerceText;
    }

    public boolean isShowTips() {
        return showTips;
    }
}
