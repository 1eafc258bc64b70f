/*
 * A Gson adapter for strings that reads a JSON null as an empty string but writes a Kotlin null as
 * JSON null, so a null that is written and then read back comes out as "".
 */
package com.norvivel.app.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class NullToEmptyStringAdapter : TypeAdapter<String?>() {
    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, value: String?) {
        if (value == null) {
            jsonWriter.nullValue()
        } else {
            jsonWriter.value(value)
        }
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): String? {
        if (jsonReader.peek() == JsonToken.NULL) {
            // The null token must be consumed before returning, otherwise the reader stays on it.
            jsonReader.nextNull()
            return ""
        }
        return jsonReader.nextString()
    }
}
