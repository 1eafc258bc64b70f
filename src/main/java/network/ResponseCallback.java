package network;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives the answer of a request, read as JSON into T (the type argument of the subclass). It is
 * called on the given looper, or on the network thread when there is none.
 */
public abstract class ResponseCallback<T> {
    public final Handler handler;

    public ResponseCallback(Looper looper) {
        handler = looper == null ? null : new Handler(looper);
    }

    /**
     * mainThread true calls back on the main looper.
     */
    public ResponseCallback(boolean mainThread) {
        this(mainThread ? Looper.getMainLooper() : null);
    }

    public abstract void onResponse(HttpRequest request, HttpResponse<T> response);

    public abstract void onFailure(HttpRequest request, Throwable error);

    public Type getType() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }

    public void post(Runnable runnable) {
        if (handler == null) runnable.run();
        else handler.post(runnable);
    }
}
