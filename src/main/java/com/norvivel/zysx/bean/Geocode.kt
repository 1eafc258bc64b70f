/*
 * Single geocode entry holding a location string, empty by default.
 */
package com.norvivel.zysx.bean

data class Geocode(
    val location: String = "",
)
