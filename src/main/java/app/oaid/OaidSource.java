/*
 * Contract for one OAID provider: a support check plus an asynchronous request answered through
 * the callback.
 */
package app.oaid;

public interface OaidSource {

    boolean isSupported();

    void requestOaid(OaidCallback callback);
}
