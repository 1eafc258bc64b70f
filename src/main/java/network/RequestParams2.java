package network;

import java.util.LinkedHashMap;
import java.util.Map;

import common.HttpClient;

/**
 * Query parameters of a request. The instance that HttpClient.getParams returns holds the common
 * parameters that go with every request, and posts through the shared client.
 */
public class RequestParams2 {
    public final Map<String, String> values = new LinkedHashMap<>();
    public boolean debug;

    public void put(String name, String value) {
        values.put(name, value);
    }

    public Map<String, String> getValues() {
        return values;
    }

    /**
     * With debug on, the client logs each request and its answer.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Posts body as JSON; these parameters go in the query.
     */
    public <T> HttpRequest post(String url, Object body, ResponseCallback<T> callback) {
        return HttpClient.getInstance().post(url, this, body, callback);
    }
}
