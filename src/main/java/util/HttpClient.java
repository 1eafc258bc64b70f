/*
 * One shared client resolves each address through common.HttpClient.serverUrl and sends the
 * request asynchronously. Gson parses the answer text into the type declared by the callback's
 * subclass, and the result is handed to onResponse through the callback's deliver. Build, network
 * and parse errors all reach onFailure the same way. The common parameters and the post flag are
 * plain fields read at each request, so a change applies to every request built after it.
 */
package util;

import com.google.gson.Gson;
import com.linkin.common.net.RequestParams;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The mediation's HTTP client: common parameters go with every request, GET by default (setPost
 * switches to form posts); RequestParams become parameters, any other object a JSON body. Answers
 * are parsed as JSON and delivered through the Callback.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * Insertion order is kept, so common parameters go out in the order they were added. Adding
     * the same name again replaces its value.
     */
    private final Map<String, String> commonParams = new LinkedHashMap<>();
    /**
     * False by default, so requests are GETs until setPost(true).
     */
    private boolean post;

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void addCommonParam(String name, String value) {
        commonParams.put(name, value);
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public <T> void request(String url, Object params, final Callback<T> callback) {
        final HttpRequest request = new HttpRequest(url, params);
        Request.Builder builder;
        try {
            HttpUrl.Builder urlBuilder = url(url).newBuilder();
            // A copy, so request values never change the common parameters. A request value with
            // the same name wins: common v=1 with RequestParams v=2 sends v=2.
            Map<String, String> values = new LinkedHashMap<>(commonParams);
            if (params instanceof RequestParams) {
                values.putAll(((RequestParams) params).getValues());
            }
            // Any params object other than RequestParams is sent as a JSON POST body, whatever the
            // post flag says. In this branch, values holds only the common parameters, and they go
            // into the query.
            if (params != null && !(params instanceof RequestParams)) {
                for (Map.Entry<String, String> e : values.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
                builder = new Request.Builder().url(urlBuilder.build())
                        .post(RequestBody.create(gson.toJson(params), MediaType.get("application/json")));
            } else if (post) {
                // Form post: each value becomes a field. String.valueOf turns a null value into
                // the text "null".
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : values.entrySet()) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
                builder = new Request.Builder().url(urlBuilder.build()).post(form.build());
            } else {
                for (Map.Entry<String, String> e : values.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
                builder = new Request.Builder().url(urlBuilder.build());
            }
        } catch (RuntimeException e) {
            // A bad address or a failed build throws here and goes to onFailure through deliver,
            // instead of reaching the caller.
            fail(request, e, callback);
            return;
        }
        enqueue(request, builder.build(), callback);
    }

    /**
     * tag is attached to the OkHttp request. params go into the query, and body is posted as given
     * with contentType. An unparseable content type leaves the body without a media type.
     */
    public <T> void post(Object tag, String url, Map<String, String> headers, Map<String, String> params, byte[] body, String contentType, final Callback<T> callback) {
        final HttpRequest request = new HttpRequest(url, body);
        Request.Builder builder;
        try {
            HttpUrl.Builder urlBuilder = url(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            builder = new Request.Builder().url(urlBuilder.build()).tag(tag)
                    .post(RequestBody.create(body, MediaType.parse(contentType)));
            // header replaces any earlier value with the same name, so each header name is sent
            // once.
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
        } catch (RuntimeException e) {
            fail(request, e, callback);
            return;
        }
        enqueue(request, builder.build(), callback);
    }

    /** The address on the host that the setting names, in the form java.net.URI accepts. */
    private static HttpUrl url(String url) {
        // HttpUrl.get throws IllegalArgumentException for text it cannot parse. request and post
        // catch it and report it through onFailure.
        return HttpUrl.get(HttpUrl.get(common.HttpClient.serverUrl(url)).uri());
    }

    /**
     * Failures go through deliver, so they arrive on the same thread as responses.
     */
    private <T> void fail(final HttpRequest request, final Throwable t, final Callback<T> callback) {
        callback.deliver(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, t);
            }
        });
    }

    private <T> void enqueue(final HttpRequest request, Request okRequest, final Callback<T> callback) {
        client.newCall(okRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body stays null when the answer text is missing or empty, so onResponse can
                // receive a null body with any status code.
                T body = null;
                try {
                    String text = response.body() != null ? response.body().string() : null;
                    if (text != null && !text.isEmpty()) {
                        // Without a type argument on the subclass, getResultType gives
                        // Object.class. Gson then builds maps, lists, strings and doubles.
                        body = gson.fromJson(text, callback.getResultType());
                    }
                } catch (Exception e) {
                    // A read or parse error goes to onFailure instead, and the return keeps
                    // onResponse from running too. The finally block still closes the response.
                    fail(request, e, callback);
                    return;
                } finally {
                    // Closing frees the connection. The status code stays readable after the
                    // close.
                    response.close();
                }
                // The status code is passed on as is, so non-2xx answers reach onResponse, not
                // onFailure.
                final HttpResponse<T> result = new HttpResponse<>(response.code(), body);
                callback.deliver(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(request, result);
                    }
                });
            }
        });
    }
}
