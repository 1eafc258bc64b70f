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
 * ads from the ad SDK under the news SDK's native placement. Ad events go to the listener.
 */
public class DataSourceFactory {

    public static DataSource<NewsRequest, NewsResponse> create(NewsChannel channel, final AdManager.AdListener listener) {
        final NewsDataSource news = new NewsDataSource(channel);
        return new DataSource<NewsRequest, NewsResponse>() {
            @Override
            public void load(final Context context, final NewsRequest request, final ResultCallback<NewsResponse> callback) {
                news.load(context, request, new ResultCallback<NewsResponse>() {
                    @Override
                    public void onSuccess(NewsResponse response) {
                        if (request.adNum > 0 && !response.items.isEmpty() && context instanceof Activity
                                && com.mob.adsdk.AdManager.getInstance().isInitialized()) {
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
     * A page whose ads fail keeps its news.
     */
    private static void loadAds(Activity activity, int count, final NewsResponse response, final AdManager.AdListener listener,
                                final ResultCallback<NewsResponse> callback) {
        String placement = AdManager.getInstance().getConfig().getTargetUrl();
        float width = activity.getResources().getDisplayMetrics().widthPixels / ScreenUtils.getDensity();
        com.mob.adsdk.AdManager.getInstance().loadAdBatch(activity, placement, width, count, new com.mob.adsdk.AdManager.NativeAdBatchListener() {
            @Override
            public void onAdLoad(List<com.mob.adsdk.AdManager.AdItem> list) {
                response.adItems.addAll(list);
                callback.onSuccess(response);
            }

            @Override
            public void onError(String id, int code, String message) {
                listener.onError(id, code, message);
                callback.onSuccess(response);
            }

            @Override
            public void onAdClick(String id) {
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
}
