/*
 * Callback contract with separate success and failure hooks, each receiving a T.
 */
package callback;

public interface DualCallback<T> {
    void onSuccess(T data);
    void onFailure(T data);
}
