/*
 * Builds request signatures by appending SALT to a device id or a timestamp, URL-encoding the
 * result as UTF-8 and hashing it to lowercase MD5 hex. On failure it returns an empty string.
 */
package com.norvivel.app.utils

import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignUtils {
    /**
     * Mutable and shared, so changing it changes every later signature.
     */
    @JvmField
    var SALT = "YOUR_SIGN_SALT"

    fun signWithDeviceId(deviceId: String): String {
        return md5Hex(urlEncode("$deviceId$SALT"))
    }

    fun signWithTimestamp(timestamp: Long): String {
        return md5Hex(urlEncode("$timestamp$SALT"))
    }

    fun md5Hex(text: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
            buildString {
                for (b in digest) {
                    // The mask makes each byte unsigned and the padding keeps two digits per byte:
                    // byte -15 gives "f1", and byte 10 gives "a", padded to "0a".
                    val h = Integer.toHexString(b.toInt() and 0xFF)
                    if (h.length < 2) append('0')
                    append(h)
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    fun urlEncode(text: String): String {
        return try {
            URLEncoder.encode(text, "UTF-8")
        } catch (_: Exception) {
            ""
        }
    }
}
