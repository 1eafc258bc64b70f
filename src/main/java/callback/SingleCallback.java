/*
 * Callback contract that delivers one result of type T through a single method.
 */
package callback;

public interface SingleCallback<T> {
    void onResult(T data);
}
