/*
 * Sends each shop request asynchronously through one shared OkHttp client and hands the outcome to
 * the callback on the main thread. send builds the URL from the query params and adds each
 * non-null header from params. It POSTs the body as JSON when one is given and otherwise makes a
 * GET. Every outcome becomes an ApiResponse: a bad URL, a network failure, an unparsable reply or
 * a parsed envelope. deliver then posts either onSuccess with the data or fail with the whole
 * response.
 */
package api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import app.shop.bean.ApiResponse;
import callback.Callback;
import kt.params.RequestParams2;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the shop server. params holds the headers sent with each request; the query goes in
 * the URL, a body as JSON. The envelope {errCode, errMsg, data} is read, errCode 0 being success.
 */
public class ApiClient {
    // Daemon threads, so that pending calls never keep the process alive.
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .dispatcher(new Dispatcher(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "kt-api");
                thread.setDaemon(true);
                return thread;
            })))
            .build();
    public static final Gson gson = new Gson();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Map<String, String> params = new HashMap<>();

    public <T> void request(Object tag, String url, RequestParams2 query, Callback<T> callback) {
        send(tag, url, query, null, callback);
    }

    public <T> void requestWithBody(Object tag, String url, RequestParams2 query, Object body, Callback<T> callback) {
        send(tag, url, query, body, callback);
    }

    public <T> void send(Object tag, String url, RequestParams2 query, Object body, final Callback<T> callback) {
        // A null or unparsable URL fails at once with errCode -1 and no network call; deliver
        // still posts it to the main thread.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            deliver(callback, new ApiResponse<T>(-1, "bad url: " + url, null), false);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (query != null) {
            for (Map.Entry<String, String> entry : query.params.entrySet()) {
                // OkHttp's addQueryParameter encodes each key and value, so callers pass them
                // unencoded.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag);
        for (Map.Entry<String, String> header : params.entrySet()) {
            // Headers with a null value are skipped, as OkHttp's header() rejects null; header()
            // also replaces an earlier value of the same name.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (body != null) {
            // post() also sets the method to POST; without a body the builder's default GET is
            // used.
            builder.post(RequestBody.create(gson.toJson(body), MediaType.get("application/json; charset=utf-8")));
        }
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection and I/O errors arrive here on an OkHttp thread and become errCode -1
                // with the exception's message.
                deliver(callback, new ApiResponse<T>(-1, e.getMessage(), null), false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully and the response closed before any parsing, so the
                // connection is released even when no callback waits.
                String text = response.body() == null ? "" : response.body().string();
                response.close();
                if (callback == null) {
                    return;
                }
                ApiResponse<T> result;
                boolean ok = false;
                try {
                    JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
                    // Without errCode the HTTP status is used, so a 200 reply that lacks errCode
                    // counts as errCode 200, a failure; only an explicit errCode 0 succeeds.
                    int errCode = envelope.has("errCode") ? envelope.get("errCode").getAsInt() : response.code();
                    String errMsg = envelope.has("errMsg") && !envelope.get("errMsg").isJsonNull() ? envelope.get("errMsg").getAsString() : null;
                    JsonElement data = envelope.get("data");
                    // data is converted to the callback's declared type; a missing or JSON-null
                    // data field gives null even on success.
                    T value = data == null || data.isJsonNull() ? null : gson.<T>fromJson(data, callback.getDataType());
                    ok = errCode == 0;
                    // On failure an empty message becomes "HTTP " plus the status, e.g. errCode 5
                    // with no errMsg on a 200 reply gives "HTTP 200"; on success the message is
                    // kept as it is, null included.
                    result = new ApiResponse<>(errCode, TextUtils.isEmpty(errMsg) && !ok ? "HTTP " + response.code() : errMsg, value);
                } catch (RuntimeException e) {
                    result = new ApiResponse<>(-1, e.getMessage(), null);
                }
                deliver(callback, result, ok);
            }
        });
    }

    public static <T> void deliver(final Callback<T> callback, final ApiResponse<T> result, final boolean ok) {
        if (callback == null) {
            return;
        }
        // Callbacks run on the main looper whichever thread finished the call; ok alone decides
        // the branch, so fail receives the full ApiResponse with its code and message.
        mainHandler.post(() -> {
            if (ok) {
                callback.onSuccess(result.getData());
            } else {
                callback.fail(result);
            }
        });
    }
}
