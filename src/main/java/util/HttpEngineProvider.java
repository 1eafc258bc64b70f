/*
 * Hands every caller of get() the one HttpEngine made when the class loads.
 */
package util;

import http.HttpEngine;

public class HttpEngineProvider {
    private static final HttpEngine ENGINE = new HttpEngine();

    public static HttpEngine get() {
        return ENGINE;
    }
}
