/*
 * One process-wide mutable string, empty until set, with no synchronization.
 */
package com.norvivel.app.utils

object TextStore {
    var text: String = ""
}
