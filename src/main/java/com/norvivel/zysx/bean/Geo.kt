/*
 * Pair of longitude and latitude strings, both required because neither has a default.
 */
package com.norvivel.zysx.bean

data class Geo(val longitude: String, val latitude: String)
