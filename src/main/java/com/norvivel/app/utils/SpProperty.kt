/*
 * A property delegate backed by SpUtils. It loads the stored value on the first read and then
 * serves it from an in-memory cache, which setValue updates before saving.
 */
package com.norvivel.app.utils

import kotlin.reflect.KProperty

class SpProperty<T>(
    private val key: String,
    private val defaultValue: T
) {
    private var cachedValue: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return cachedValue ?: SpUtils.get(key, defaultValue).also {
            cachedValue = it
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
        SpUtils.put(key, value!!)
    }
}
