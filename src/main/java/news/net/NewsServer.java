/*
 * Sends requests to the news host. get and post both call send, which picks the host and queues
 * the request on a background thread, where a new news.http.HttpClient executes it. The response
 * handler is built with the main looper. A reply body that is not a JSON object reaches the
 * callback as an error, not as data.
 */
package news.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import news.http.HttpClient;
import news.http.HttpMethod;
import news.http.ResponseHandler;

/**
 * The news content host: its address and the calls to it, made off the main thread through
 * news.http.HttpClient with the results on the main thread.
 */
public class NewsServer {

    public interface Callback {
        void onSuccess(JSONObject data);

        void onError(Throwable e);
    }

    /**
     * A single thread for all calls, so requests run one at a time in the order they were sent.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static String host;

    public static void setHost(String url) {
        host = url;
    }

    public static String getHost() {
        return host;
    }

    public static void get(String path, Callback callback) {
        send(path, HttpMethod.GET, null, callback);
    }

    public static void post(String path, JSONObject body, Callback callback) {
        send(path, HttpMethod.POST, body.toString(), callback);
    }

    private static void send(final String path, final HttpMethod method, final String body, final Callback callback) {
        // The setting "jkyd.server" points every host of the app at one server; it is read at each request.
        final String host = NewsServer.host != null ? NewsServer.host : System.getProperty("jkyd.server");
        // With neither a set host nor the property, no request is made, and the error is still
        // posted to the main thread.
        if (host == null) {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(new IllegalStateException("no news host")));
            }
            return;
        }
        final ResponseHandler handler = new ResponseHandler(Looper.getMainLooper()) {
            @Override
            public void onSuccess(byte[] result) {
                if (callback == null) {
                    return;
                }
                try {
                    // The bytes are decoded as UTF-8. A parse failure goes to onError, and so does
                    // an exception thrown by the callback's own onSuccess, because that call runs
                    // inside the try.
                    callback.onSuccess(new JSONObject(new String(result, StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        };
        // host is captured when send runs, so a later setHost does not redirect requests already
        // queued.
        executor.execute(() -> new HttpClient().execute(host + path, method, body, handler));
    }
}
