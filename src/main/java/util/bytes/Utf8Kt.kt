/*
 * Converts Strings to and from UTF-8 bytes in both directions.
 */
package util.bytes

fun String.asUtf8ToByteArray(): ByteArray = toByteArray(charset = Charsets.UTF_8)

fun ByteArray.toUtf8String(): String = String(this, charset = Charsets.UTF_8)
