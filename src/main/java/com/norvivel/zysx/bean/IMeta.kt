/*
 * Contract for types that accept an untyped, nullable meta value through setMeta.
 */
package com.norvivel.zysx.bean

interface IMeta {
    fun setMeta(meta: Any?)
}
