/*
 * Adapts the news SDK's LooperCallback to util.HttpClient. bridge wraps each callback in a
 * util.Callback that reports the result type and rewraps responses and failures into the http
 * package's types. post and send differ only in which HttpClient method they call.
 */
package common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import http.HttpRequest;
import http.HttpResponse;
import http.LooperCallback;
import news.net.RequestParams2;
import util.Callback;
import util.HttpClient;

/** The news SDK's requests: through the mediation's HttpClient, answered on the callback's looper. */
public class RequestDispatcher {
    private static final RequestDispatcher INSTANCE = new RequestDispatcher();

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    public <T> void post(String url, RequestParams2 params, LooperCallback<T> callback) {
        HttpClient.getInstance().request(url, params, bridge(new HttpRequest(url), callback));
    }

    public <T> void send(Object tag, String url, java.util.Map<String, String> headers, java.util.Map<String, String> params, byte[] body, String contentType, LooperCallback<T> callback) {
        HttpClient.getInstance().post(tag, url, headers, params, body, contentType, bridge(new HttpRequest(url), callback));
    }

    private static <T> Callback<T> bridge(final HttpRequest request, final LooperCallback<T> callback) {
        // Takes the first type argument of the callback's superclass, so new LooperCallback<Foo>()
        // {} yields Foo. A callback class whose superclass is not parameterized yields Object.
        Type generic = callback.getClass().getGenericSuperclass();
        final Type type = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
        return new Callback<T>(callback.looper) {
            @Override
            public Type getResultType() {
                return type;
            }

            @Override
            public void onResponse(util.HttpRequest r, util.HttpResponse<T> response) {
                // The caller gets its own HttpRequest made from the url, not the client's. The
                // status code also fills the message, so 404 becomes "404".
                callback.onResponse(request, new HttpResponse<>(response.getCode(), String.valueOf(response.getCode()), response.getBody()));
            }

            @Override
            public void onFailure(util.HttpRequest r, Throwable throwable) {
                callback.onFailure(request, throwable);
            }
        };
    }
}
