/*
 * Each read of gson builds a new Gson that turns JSON null strings into empty strings.
 */
package com.norvivel.app.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    val gson: Gson
        get() = GsonBuilder()
            .registerTypeAdapter(String::class.java, NullToEmptyStringAdapter())
            .create()
}
