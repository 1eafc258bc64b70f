/*
 * Wraps one loaded grid ad as a feed row; getType returns the fixed view type 200, the same value
 * AdViewEntry uses.
 */
package app.aditem;

import com.mob.adsdk.AdManager;

import app.list.ListItem;

/**
 * A grid ad row of the feed.
 */
public class AdItemEntry implements ListItem {

    private final AdManager.AdItem ad;

    public AdItemEntry(AdManager.AdItem ad) {
        this.ad = ad;
    }

    public AdManager.AdItem getAd() {
        return ad;
    }

    @Override
    public int getType() {
        return 200;
    }
}
