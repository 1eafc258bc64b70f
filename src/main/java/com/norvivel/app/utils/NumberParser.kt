/*
 * Parses strings without throwing. Null, empty or unparsable input returns the default, so
 * parseIntOr("1.5") and parseIntOr("3a") both give 0.
 */
package com.norvivel.app.utils

object NumberParser {

    fun parseDoubleOr(value: String?, default: Double = 0.0): Double {
        return try {
            if (value.isNullOrEmpty()) {
                default
            } else {
                value.toDouble()
            }
        }catch (_: Exception) {
            default
        }
    }

    fun parseIntOr(value: String?, default: Int = 0): Int {
        return try {
            if (value.isNullOrEmpty()) {
                default
            } else {
                value.toInt()
            }
        }catch (_: Exception) {
            default
        }
    }
}
