/*
 * Wraps a channel's NewsDataSource so that each successful page gets its ads before the caller
 * sees it. The chain runs news first, then a batch of grid ads, then one view ad, passing the same
 * response along. Every ad step ends in callback.onSuccess, so failed ads only leave ads out. A
 * news error goes straight to onError.
 */
package app.source;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import ads.core.AdManager;
import app.api.NewsRequest;
import app.api.NewsResponse;
import app.callback.ResultCallback;
import news.channel.NewsChannel;
import util.ScreenUtils;

/**
 * The feed source of a channel: its news from the news host, then, for the page's ad slots, grid
 * ads from the ad SDK under the news SDK's native placement, and a view ad. Ad events go to the
 * listener.
 */
public class DataSourceFactory {

    public static DataSource<NewsRequest, NewsResponse> create(NewsChannel channel, final AdManager.AdListener listener) {
        // One NewsDataSource per created source, shared by every load call.
        final NewsDataSource news = new NewsDataSource(channel);
        return new DataSource<NewsRequest, NewsResponse>() {
            @Override
            public void load(final Context context, final NewsRequest request, final ResultCallback<NewsResponse> callback) {
                news.load(context, request, new ResultCallback<NewsResponse>() {
                    @Override
                    public void onSuccess(NewsResponse response) {
                        // An empty page, a non-activity context or an uninitialized ad SDK skips
                        // ads entirely, and the news is returned as it came.
                        if (!response.items.isEmpty() && context instanceof Activity
                                && com.mob.adsdk.AdManager.getInstance().isInitialized()) {
                            // request.adNum is the number of grid ads asked for; zero or less goes
                            // straight to the view ad.
                            loadAds((Activity) context, request.adNum, response, listener, callback);
                        } else {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
            }
        };
    }

    /**
     * The page's grid ads, if it leaves slots, then its view ad. A page whose ads fail keeps its news.
     */
    private static void loadAds(final Activity activity, int count, final NewsResponse response, final AdManager.AdListener listener,
                                final ResultCallback<NewsResponse> callback) {
        if (count <= 0) {
            loadViewAd(activity, response, listener, callback);
            return;
        }
        // The grid ad placement id is read from the config's target URL field.
        String placement = AdManager.getInstance().getConfig().getTargetUrl();
        // The width is in dp: pixel width divided by density, e.g. 1080 px at density 3 gives 360.
        float width = activity.getResources().getDisplayMetrics().widthPixels / ScreenUtils.getDensity();
        com.mob.adsdk.AdManager.getInstance().loadAdBatch(activity, placement, width, count, new com.mob.adsdk.AdManager.NativeAdBatchListener() {
            @Override
            public void onAdLoad(List<com.mob.adsdk.AdManager.AdItem> list) {
                // Loaded ads are appended to the response's adItems, and the view ad is still
                // requested after them.
                response.adItems.addAll(list);
                loadViewAd(activity, response, listener, callback);
            }

            @Override
            public void onError(String id, int code, String message) {
                // A batch error is reported to the listener, and the chain goes on to the view ad.
                listener.onError(id, code, message);
                loadViewAd(activity, response, listener, callback);
            }

            @Override
            public void onAdClick(String id) {
                // Click, close and show events pass straight to the caller's listener.
                listener.onAdClick(id);
            }

            @Override
            public void onAdClose(String id) {
                listener.onAdClose(id);
            }

            @Override
            public void onAdShow(String id) {
                listener.onAdShow(id);
            }
        });
    }

    /** The page's view ad, which the presenter places at the draw-entry position, under the news SDK's view placement. */
    private static void loadViewAd(Activity activity, final NewsResponse response, final AdManager.AdListener listener,
                                   final ResultCallback<NewsResponse> callback) {
        // The view ad placement id is read from the config's video URL field.
        String placement = AdManager.getInstance().getConfig().getVideoUrl();
        com.mob.adsdk.AdManager.getInstance().loadViewAd(activity, placement, new com.mob.adsdk.AdManager.ViewAdListener() {
            @Override
            public void onLoad(String id, com.mob.adsdk.AdManager.AdView view) {
                // The view ad's load or error is what finally delivers the page to the callback.
                response.adView = view;
                callback.onSuccess(response);
            }

            @Override
            public void onClick(String id, int position) {
                listener.onAdClick(id);
            }

            @Override
            public void onError(String id, int code, String message) {
                // A failed view ad leaves adView unset and still delivers the page.
                listener.onError(id, code, message);
                callback.onSuccess(response);
            }
        });
    }
}
