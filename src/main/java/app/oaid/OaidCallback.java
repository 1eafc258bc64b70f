/*
 * Receives the outcome of an asynchronous OAID request: either the identifier or the error.
 */
package app.oaid;

public interface OaidCallback {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
