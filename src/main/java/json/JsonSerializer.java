/*
 * Plain Gson with default settings: declared field names, no JsonField handling and no exception
 * wrapping, unlike JsonConverter.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonSerializer {
    private final Gson gson = new Gson();

    public String serialize(Object value) {
        return gson.toJson(value);
    }

    /**
     * Gives the same output as serialize.
     */
    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
