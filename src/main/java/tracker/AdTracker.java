/*
 * A shared instance turns an event code into the ad's tracking URLs and sends a GET to each one
 * without waiting for the answer. SHOW gathers start, impression and view URLs in that order, and
 * CLICK gathers click URLs. Any other code, a null entity or missing tracking gives an empty list,
 * so nothing is sent.
 */
package tracker;

import java.util.ArrayList;
import java.util.List;

import ads.tracking.Tracking;
import app.ad.AdEntity;
import d2.touch.AdTouchInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Reports a self-served ad's show (11) and click (12) to its tracking URLs. */
public class AdTracker {
    public static final int SHOW = 11;
    public static final int CLICK = 12;
    private static final AdTracker INSTANCE = new AdTracker();
    private final OkHttpClient client = new OkHttpClient();

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void track(AdEntity entity, int event, int width, int height) {
        send(urls(entity, event));
    }

    public void track(AdEntity entity, int event, AdTouchInfo touch) {
        send(urls(entity, event));
    }

    /**
     * Lists are joined as they are, so a URL that appears in two lists is requested twice.
     */
    public List<String> urls(AdEntity entity, int event) {
        List<String> urls = new ArrayList<>();
        Tracking tracking = entity == null ? null : entity.getTracking();
        if (tracking == null) {
            return urls;
        }
        if (event == SHOW) {
            add(urls, tracking.startUrls);
            add(urls, tracking.impressionUrls);
            add(urls, tracking.viewUrls);
        } else if (event == CLICK) {
            add(urls, tracking.clickUrls);
        }
        return urls;
    }

    private static void add(List<String> to, List<String> from) {
        // A null list is skipped, so a partly filled tracking object still works.
        if (from != null) {
            to.addAll(from);
        }
    }

    private void send(List<String> urls) {
        for (String url : urls) {
            // HttpUrl.parse returns null for text that isn't an http or https URL. That URL is
            // skipped, and the rest are still sent.
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                continue;
            }
            client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, java.io.IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the response gives its connection back to OkHttp. Without the close,
                    // the connection leaks.
                    response.close();
                }
            });
        }
    }
}
