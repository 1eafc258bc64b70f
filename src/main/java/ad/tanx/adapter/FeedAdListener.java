/*
 * Forwards the show, click and close events of one feed ad to the native express listener held by
 * FeedLoadListener, each tagged with the id generated for that ad so the caller can tell its ads
 * apart.
 */
package ad.tanx.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.ui.ad.express.ITanxFeedExpressAd;

public class FeedAdListener implements ITanxFeedExpressAd.OnFeedAdListener {
    public final FeedLoadListener feedLoadListener;
    public final View view;
    public final String id;

    public FeedAdListener(FeedLoadListener feedLoadListener, View view, String id) {
        this.feedLoadListener = feedLoadListener;
        this.view = view;
        this.id = id;
    }

    @Override
    public void onAdClose(ITanxAd tanxAd) {
        // Detaches the ad view from whatever container it was rendered into before the close is
        // reported.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        feedLoadListener.listener.onAdClose(id);
    }

    @Override
    public void onAdShow(ITanxAd tanxAd) {
        feedLoadListener.listener.onAdShow(id);
    }

    @Override
    public void onClick(ITanxAd tanxAd) {
        feedLoadListener.listener.onAdClick(id);
    }

}
