/*
 * Turns the result of a feed ad load into AdItem objects for the native express listener. Each
 * loaded ad gets a fresh id, a FeedAdListener for its events and an AdItem whose render moves the
 * ad view into the caller's container; load errors, empty results and timeouts are reported with
 * codes -91006, -91004 and -91005.
 */
package ad.tanx.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.ad.express.ITanxFeedExpressAd;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;

import com.mob.adsdk.AdManager.AdItem;

import util.IdGenerator;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedLoadListener implements ITanxAdLoader.OnAdLoadListener<ITanxFeedExpressAd> {
    public final AdAdapter.NativeExpressAdListener listener;

    public FeedLoadListener(TanxAdapter tanxAdapter, AdAdapter.NativeExpressAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(TanxError tanxError) {
        listener.onError(null, -91006, tanxError.getMessage());
    }

    @Override
    public void onLoaded(List<ITanxFeedExpressAd> list) {
        if (list != null && !list.isEmpty()) {
            List<AdItem> adItems = new ArrayList<>(list.size());
            for (final ITanxFeedExpressAd feedAd : list) {
                // The same id goes to both the AdItem and its FeedAdListener, so later show, click
                // and close events map back to the item the caller received.
                final String id = IdGenerator.generate();
                final View view = feedAd.getAdView();
                feedAd.setOnFeedAdListener(new FeedAdListener(FeedLoadListener.this, view, id));
                adItems.add(new AdItem() {
                    @Override
                    public String getId() {
                        return id;
                    }

                    @Override
                    public void render(ViewGroup viewGroup) {
                        // A View can have only one parent, so rendering into a second container
                        // first removes it from the previous one; addView would otherwise throw.
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        viewGroup.removeAllViews();
                        viewGroup.addView(view);
                    }

                    @Override
                    public void destroy() {

                    }
                });
            }
            // All items are delivered in a single call, in the order the SDK returned the ads.
            listener.onAdLoad(adItems);
        } else {
            String error_empty = StringUtils.decode("");
            listener.onError(null, -91004, error_empty);
        }
    }

    @Override
    public void onTimeOut() {
        String error_empty = StringUtils.decode("");
        listener.onError(null, -91005, error_empty);
    }

}
