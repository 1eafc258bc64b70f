package kt.params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of a shop server request, in the order they were added.
 */
public class RequestParams2 {
    public final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
    }

    public void add(String key, Object value) {
        put(key, value);
    }
}
