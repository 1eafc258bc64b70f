/*
 * Sends GET or JSON POST requests through one shared OkHttpClient and delivers the outcome to the
 * caller's ResponseCallback. send builds the URL from serverUrl, adds commonParams and then the
 * call's own params as query parameters, and enqueues the call. It parses the answer with Gson
 * into callback.getType(). Results and failures both reach the callback through callback.post.
 */
package common;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import network.HttpRequest;
import network.HttpResponse;
import network.RequestParams2;
import network.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDKs' small HTTP client: GET with query parameters, POST with a JSON body. The common
 * parameters (getParams) go with every request; answers are read as JSON into the callback's type.
 */
public class HttpClient {
    /**
     * Shared by all requests: anything put here is sent as query parameters on every later call.
     */
    public static final RequestParams2 commonParams = new RequestParams2();
    public static final HttpClient INSTANCE = new HttpClient();
    public final OkHttpClient client = new OkHttpClient();
    public final Gson gson = new Gson();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public static RequestParams2 getParams() {
        return commonParams;
    }

    public <T> HttpRequest get(String url, RequestParams2 params, ResponseCallback<T> callback) {
        return send(url, params, null, callback);
    }

    public <T> HttpRequest post(String url, RequestParams2 params, Object body, ResponseCallback<T> callback) {
        // send uses GET only when json is null, as get passes it.
        return send(url, params, gson.toJson(body), callback);
    }

    public final <T> HttpRequest send(String url, RequestParams2 params, String json, final ResponseCallback<T> callback) {
        final HttpRequest request = new HttpRequest(url);
        Request.Builder builder = new Request.Builder();
        try {
            HttpUrl.Builder urlBuilder = HttpUrl.get(serverUrl(url)).newBuilder();
            for (Map.Entry<String, String> e : commonParams.getValues().entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            // Skips params when they are commonParams itself, which would otherwise add every
            // common pair twice.
            if (params != null && params != commonParams) {
                for (Map.Entry<String, String> e : params.getValues().entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            builder.url(urlBuilder.build());
            if (json != null) builder.post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        } catch (RuntimeException e) {
            // A malformed URL makes HttpUrl.get throw. The failure goes to the callback, and the
            // request comes back without a call set.
            fail(request, e, callback);
            return request;
        }
        // Logging is on if either parameter set asks for it. The flag is read now, before the call
        // runs.
        final boolean debug = commonParams.debug || (params != null && params.debug);
        request.call = client.newCall(builder.build());
        request.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body() == null ? null : response.body().string();
                    if (debug) Log.d("HttpClient", request.getUrl() + " -> " + response.code() + " " + text);
                    // A non-2xx status or an empty body gives a null body with the status code
                    // kept, not a failure. A JSON parse error falls to the catch and becomes a
                    // failure.
                    T body = response.isSuccessful() && text != null ? gson.<T>fromJson(text, callback.getType()) : null;
                    final HttpResponse<T> result = new HttpResponse<>(response.code(), body);
                    callback.post(new Runnable() {
                        @Override
                        public void run() {
                            // A request cancelled before delivery gets no onResponse.
                            if (!request.isCanceled()) callback.onResponse(request, result);
                        }
                    });
                } catch (Exception e) {
                    fail(request, e, callback);
                } finally {
                    // Closing in finally releases the response on every path, including parse
                    // errors.
                    response.close();
                }
            }
        });
        return request;
    }

    /**
     * With the setting "jkyd.server" (e.g. http://127.0.0.1:8080) every request goes to that server,
     * with its own path and query.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("jkyd.server");
        if (server == null) return url;
        int host = url.indexOf("://");
        int path = url.indexOf('/', host < 0 ? 0 : host + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }

    public final <T> void fail(final HttpRequest request, final Throwable error, final ResponseCallback<T> callback) {
        callback.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, error);
            }
        });
    }
}
