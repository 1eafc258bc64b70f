/*
 * Stores and reads key-value settings in the private SharedPreferences file
 * FlutterSharedPreferences. get and put share one lazily created instance from App.getInstance()
 * and dispatch on the runtime type of the value. Long, Int, Boolean, Float and String use the
 * native accessors, and any other type is kept as Gson JSON in a string entry. The suffixed
 * helpers open the same file from a given Context on each call.
 */
package com.norvivel.app.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.core.content.edit
import com.norvivel.zysx.App
import java.lang.reflect.Type

object SpUtils {

    val prefs: SharedPreferences by lazy { App.getInstance().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE) }

    fun getString2(context: Context, key: String, defaultValue: String): String {
        val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    fun putBoolean2(context: Context, key: String, value: Boolean) {
        val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        prefs.edit()
            .putBoolean(key, value)
            .apply()
    }

    fun putString2(context: Context, key: String, value: String) {
        val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        prefs.edit()
            .putString(key, value)
            .apply()
    }

    /**
     * The branch follows the type of default, so it must match how the key was written; e.g. a 0L
     * default goes to getLong, so the key must hold a Long. The cast to T is unchecked.
     */
    operator fun <T> get(key: String, default: T): T {
        val data: Any? = when (default) {
            is Long ->  prefs.getLong(key, default)
            is Int ->  prefs.getInt(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float ->  prefs.getFloat(key, default)
            is String -> prefs.getString(key, default)
            else -> getByGson(key, default)
        }
        return data as T
    }

    /**
     * Convert the stored JSON format string into the specified object.
     */
    private fun <T> getByGson(key: String, default: T): T? {
        // An absent key reads as an empty string, which returns default.
        val value = prefs.getString(key, "")
        if (TextUtils.isEmpty(value)) {
            return default
        }
        // The target type is default's runtime class, so generic element types are not part of it.
        val type: Type = default!!::class.java
        val value1 = GsonProvider.gson.fromJson<T>(value, type)
        if (value1 == null) {
            return default
        }
        return value1
    }

    fun put(key: String, value: Any) {
        when (value) {
            is Long -> prefs.edit { putLong(key, value) }

            is Int -> prefs.edit { putInt(key, value) }

            is Boolean -> prefs.edit { putBoolean(key, value) }

            is Float ->  prefs.edit { putFloat(key, value) }

            is String -> prefs.edit { putString(key, value) }

            else -> {
                // 如果不是规定的类型则转化为 JSON 进行存储
                val json = GsonProvider.gson.toJson(value)
                // The JSON sits under the same key a plain string would use, so reading it back
                // needs a non-String default of the matching class.
                prefs.edit { putString(key, json) }
            }
        }
    }
}
