// Stand-in for the Meishu ad SDK (com.meishu.sdk), which no registry serves: only the members the
// app calls. It serves no real ads: loadAd answers on the main thread with one plain ad when
// AdSdk.fill is set, else with a platform no-fill error; a shown ad is exposed and closes after
// AdSdk.playMillis (a reward video rewards first).
package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.loader.MsAd;

public class IBannerAd extends MsAd {
    IBannerAd(BannerAdListener listener) {
        super(listener);
    }
}
