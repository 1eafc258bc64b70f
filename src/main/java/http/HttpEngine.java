/*
 * Sends a request through the shared HttpClient, with its callback bound to the main looper. The
 * body type is read from the HttpCallback subclass so the client can parse into it. Answers and
 * failures are handed on to the caller's callback, with the answer rewrapped as this package's
 * HttpResponse.
 */
package http;

import android.os.Looper;

import com.linkin.common.net.RequestParams;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import util.Callback;
import util.HttpClient;
import util.HttpRequest;

/** The self-served ad requests: through the mediation's HttpClient, answered on the main thread. */
public class HttpEngine {

    public <T> void request(final String url, RequestParams params, final HttpCallback<T> callback) {
        final HttpCall call = new HttpCall(url);
        // The callback must be a subclass with a concrete type argument, e.g. new
        // HttpCallback<AdBean>() {} gives AdBean; otherwise this cast throws.
        final Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        HttpClient.getInstance().request(url, params, new Callback<T>(Looper.getMainLooper()) {
            @Override
            public Type getResultType() {
                return type;
            }

            @Override
            public void onResponse(HttpRequest request, util.HttpResponse<T> response) {
                // The message is just the status code as text, e.g. 200 becomes "200".
                callback.onResponse(call, new HttpResponse<>(response.getCode(), String.valueOf(response.getCode()), response.getBody()));
            }

            @Override
            public void onFailure(HttpRequest request, Throwable throwable) {
                callback.onFailure(call, throwable);
            }
        });
    }
}
