/*
 * Holds the url of an uploaded image, empty by default.
 */
package com.norvivel.zysx.bean

data class UploadImageBean(
    val url: String = ""
) {
}
