package http;

import android.os.Looper;

/**
 * Result of a RequestDispatcher call on the given looper. An answer comes to onResponse, which
 * hands it to onSuccess unless overridden.
 */
public abstract class LooperCallback<T> {
    public final Looper looper;

    public LooperCallback(Looper looper) {
        this.looper = looper;
    }

    public void onResponse(HttpRequest request, HttpResponse<T> response) {
        onSuccess(request, response);
    }

    public void onSuccess(HttpRequest request, HttpResponse<T> response) {
    }

    public abstract void onFailure(HttpRequest request, Throwable throwable);
}
