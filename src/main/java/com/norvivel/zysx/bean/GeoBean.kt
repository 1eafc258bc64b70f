/*
 * Wraps a nullable list of Geocode entries, null by default, so callers must handle absence.
 */
package com.norvivel.zysx.bean

data class GeoBean(
    val geocodes: List<Geocode>? = null
)
