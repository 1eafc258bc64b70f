// Stand-in for the request-parameter map of the repackaged networking library that the app
// bundles under com.linkin.common.net (no public artifact): ordered name/value pairs.
package com.linkin.common.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> values = new LinkedHashMap<>();

    public RequestParams add(String name, String value) {
        values.put(name, value);
        return this;
    }

    public Map<String, String> getValues() {
        return values;
    }
}
