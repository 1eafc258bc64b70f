/*
 * Gives the shared util.HttpClient instance, not this package's HttpClient.
 */
package common;

import util.HttpClient;

public class HttpProvider {

    public static HttpClient getClient() {
        return HttpClient.getInstance();
    }
}
