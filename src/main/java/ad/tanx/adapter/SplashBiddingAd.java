/*
 * Wraps one loaded splash ad as a ShowCallback so the caller can read its price, report a win and
 * show it. Without bidding, show puts the ad view straight into the container; with bidding, it
 * first asks the loader for the bidding result over the whole loaded list and leaves display to
 * BiddingResultListener.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;

import java.util.List;

import app.bidding.BiddingUploader;

public class SplashBiddingAd implements AdAdapter.ShowCallback {
    public final SplashLoadListener loadListener;
    public final ITanxSplashExpressAd ad;
    public final List ads;

    public SplashBiddingAd(SplashLoadListener loadListener, ITanxSplashExpressAd ad, List ads) {
        this.loadListener = loadListener;
        this.ad = ad;
        this.ads = ads;
    }

    @Override
    public int getDefaultEcpm() {
        return loadListener.config.getFloor();
    }

    @Override
    public int getECPM() {
        // The price comes from the ad's BidInfo, truncated to an int; -1 is returned when the ad
        // carries no bid info.
        BidInfo bidInfo = ad.getBidInfo();
        if (bidInfo != null) {
            return (int) bidInfo.getBidPrice();
        }
        return -1;
    }

    @Override
    public void sendLossNotification(int price, int code, String reason) {
    }

    @Override
    public void sendWinNotification(int price) {
        TanxBiddingInfo tanxBiddingInfo = new TanxBiddingInfo();
        //竞胜结果true竞胜  false竞败
        tanxBiddingInfo.setBidResult(true);
        ad.setBiddingResult(tanxBiddingInfo);
        // After the win is set on the ad itself, it is also reported through the shared
        // BiddingUploader instance.
        BiddingUploader.getInstance().uploadWinNotices(java.util.Collections.<ITanxAd>singletonList(ad));
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        if (!loadListener.bidding) {
            viewGroup.removeAllViews();
            viewGroup.addView(ad.getAdView());
        } else {
            loadListener.loader.biddingResult(ads, new BiddingResultListener(this, viewGroup));
        }
    }

}
