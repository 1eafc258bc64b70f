package util;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of an HttpClient call, delivered on the given looper (or the main looper). The body is
 * parsed as JSON into the type argument of the subclass.
 */
public abstract class Callback<T> {
    public final Handler handler;

    public Callback(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** mainThread: deliver on the main looper; otherwise on the thread that finished the call. */
    public Callback(boolean mainThread) {
        this.handler = mainThread ? new Handler(Looper.getMainLooper()) : null;
    }

    public Type getResultType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    public final void deliver(Runnable runnable) {
        if (handler == null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public abstract void onResponse(HttpRequest request, HttpResponse<T> response);

    public abstract void onFailure(HttpRequest request, Throwable throwable);
}
