/*
 * Inserts ad slots into a Ks content page while it loads. On each load start it creates blank
 * placeholder views for the page's sub-item count and registers them with the page as
 * PageSubItems. It then asks AdManager for enough ads to fill every placeholder not yet rendered.
 * The itemViews and renderedAds lists are shared with FeedAdRelay and PageSubItem and stay aligned
 * by index. Load finish and load errors are passed to the fragment factory listener.
 */
package ad.tanx.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.kwad.sdk.api.KsContentPage;
import com.mob.adsdk.AdManager;
import com.mob.adsdk.R;

import app.model.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class PageLoadListener implements KsContentPage.OnPageLoadListener {
    /**
     * When false, onLoadStart returns at once, so the page gets no slots and no ad requests.
     */
    public final boolean pageSubEnabled;
    public final KsContentPage contentPage;
    public final Activity activity;
    /**
     * The lists are raw. itemViews holds View placeholders and renderedAds holds
     * AdManager.AdContent items, and readers cast on access.
     */
    public final List itemViews;

    public final List renderedAds;
    public final AdConfig.VendorConfig vendor;
    public final AdAdapter.ActivityFragmentFactory listener;

    public PageLoadListener(KsAdAdapter ksAdAdapter, boolean subAdVideo, KsContentPage mFragment, Activity activity, List itemViews, List renderedAds, AdConfig.VendorConfig vendor, AdAdapter.ActivityFragmentFactory listener) {
        pageSubEnabled = subAdVideo;
        this.contentPage = mFragment;
        this.activity = activity;
        this.itemViews = itemViews;
        this.renderedAds = renderedAds;
        this.vendor = vendor;
        this.listener = listener;
    }

    @Override
    public void onLoadStart(KsContentPage ksContentPage, int i) {
        if (!pageSubEnabled) {
            return;
        }
        // 1. 先建好子条目
        int videoCount = contentPage.getSubCountInPage();
        if (videoCount > 0) {
            // 先生成空白的视图，等广告加载时填充内容
            List<KsContentPage.SubShowItem> videoItems = new ArrayList<>(videoCount);
            for (int j = 0; j < videoCount; j++) {
                View v = new RelativeLayout(activity);
                View.inflate(activity, R.layout.d2_view_loading, (ViewGroup) v);
                // The index is taken before the add, so it equals the placeholder's position in
                // itemViews and the position its ad will later have in renderedAds.
                int index = itemViews.size();
                itemViews.add(v);
                videoItems.add(new PageSubItem(this, (RelativeLayout) v, index));
            }
            contentPage.addSubItem(videoItems);
        }
        // 2. 加载足够的广告
        int fetchCount = itemViews.size() - renderedAds.size();
        if (fetchCount > 0) {
            // The vendor's data version is used as the identifier for the batch request. The
            // results arrive in FeedAdRelay, which fills placeholders in order.
            AdManager.getInstance().loadVideoAdBatch(activity,
                    vendor.getDataVersion(), fetchCount, new FeedAdRelay(this));
        }
    }

    @Override
    public void onLoadFinish(KsContentPage ksContentPage, int i) {
        listener.onLoad();
    }

    @Override
    public void onLoadError(KsContentPage ksContentPage, String s) {
        listener.onError(s);
    }
}
