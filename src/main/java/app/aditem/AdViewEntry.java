package app.aditem;

import com.mob.adsdk.AdManager;

import app.list.ListItem;

/**
 * The native ad row of a feed page.
 */
public class AdViewEntry implements ListItem {

    private final AdManager.AdView ad;

    public AdViewEntry(AdManager.AdView ad) {
        this.ad = ad;
    }

    public AdManager.AdView getAd() {
        return ad;
    }

    @Override
    public int getType() {
        return 200;
    }
}
