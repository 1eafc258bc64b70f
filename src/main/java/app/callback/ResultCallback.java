/*
 * One asynchronous outcome: onSuccess with the result, or onError with its cause.
 */
package app.callback;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(Throwable e);
}
