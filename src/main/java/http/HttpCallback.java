package http;

/** Result of an HttpEngine request, on the main thread; the body is parsed into T. */
public abstract class HttpCallback<T> {
    public abstract void onResponse(HttpCall call, HttpResponse<T> response);

    public abstract void onFailure(HttpCall call, Throwable throwable);
}
