/*
 * Reads and writes JSON through one shared Gson, whose naming strategy is checked on every field.
 * Both fromJson overloads turn Gson parse errors into JsonReadException. toJson uses the same
 * names, so written JSON reads back the same way.
 */
package json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import kt.json.JsonField;
import kt.json.JsonReadException;

/**
 * Reads and writes JSON with Gson. A field marked {@link JsonField} is read and written under the
 * name the annotation gives; unreadable JSON throws {@link JsonReadException}.
 */
public class JsonConverter {
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            JsonField jsonField = field.getAnnotation(JsonField.class);
            // For example, a field goodsId marked with JsonField "goods_id" maps to the key
            // "goods_id"; an unmarked field keeps its declared name.
            return jsonField != null ? jsonField.value() : FieldNamingPolicy.IDENTITY.translateName(field);
        }
    }).create();

    public <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            // Only JsonParseException and its subclasses are wrapped; other exceptions pass
            // through unchanged.
            throw new JsonReadException(e);
        }
    }

    /**
     * For generic targets such as a List of beans, where a Class cannot carry the element type.
     */
    public <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JsonReadException(e);
        }
    }

    public String toJson(Object value) {
        return GSON.toJson(value);
    }
}
