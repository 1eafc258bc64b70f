/*
 * Handle given to the banner caller: destroy empties the container that BannerLoadCallback filled,
 * but only while that activity is still alive, and the refresh interval is ignored.
 */
package ad.tanx.adapter;

import com.mob.adsdk.AdManager;

import util.ActivityUtils;

public class BannerAdWrapper implements AdManager.RefreshableAd {

    private final BannerLoadCallback outer;

    BannerAdWrapper(BannerLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void setRefreshInterval(int seconds) {
    }

    @Override
    public void destroy() {
        if (ActivityUtils.isAlive(outer.activity)) {
            outer.group.removeAllViews();
        }
    }

}
