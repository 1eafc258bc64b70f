/*
 * Byte helpers with no shared state: range comparison, bounds checking, byte-order swaps and hex
 * formatting through HexTable.digits().
 */
package util.bytes

import hex.HexTable

fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
  for (i in 0 until byteCount) {
    // Both ranges must lie inside their arrays, or indexing throws. A byteCount of 0 returns true.
    if (a[i + aOffset] != b[i + bOffset]) return false
  }
  return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
  // Kotlin evaluates (offset or byteCount) first, and the result is negative whenever either value
  // is, through the sign bit. Checking size - offset < byteCount avoids overflowing offset +
  // byteCount. For example, size 10, offset 8 and byteCount 3 throws.
  if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
    throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
  }
}

fun reverseBytes(s: Short): Short {
  val i = s.toInt() and 0xffff

  // Swaps the two bytes, so 0x1234 becomes 0x3412.
  return ((0x00ff and i shl 8) or (0xff00 and i ushr 8)).toShort()
}

fun reverseBytes(i: Int): Int {
  // Infix operators apply left to right, so each term masks one byte and then shifts it;
  // 0x12345678 becomes 0x78563412.
  return 0x00ffffff.inv() and i ushr 24 or
      (0x00ff0000 and i ushr 8) or
      (0x0000ff00 and i shl 8) or
      (0x000000ff and i shl 24)
}

fun toHexString(b: Byte): String {
  // Masking with 0xf drops sign extension, so a negative byte still yields two digits, high nibble
  // first.
  val ch = charArrayOf(
      HexTable.digits()[b.toInt() shr 4 and 0xf],
      HexTable.digits()[b.toInt() and 0xf]
  )
  return String(ch)
}

fun toHexString(i: Int): String {
  if (i == 0) {
    return "0"
  }

  val buf = CharArray(8)
  buf[0] = HexTable.digits()[i shr 28 and 0xf]
  buf[1] = HexTable.digits()[i shr 24 and 0xf]
  buf[2] = HexTable.digits()[i shr 20 and 0xf]
  buf[3] = HexTable.digits()[i shr 16 and 0xf]
  buf[4] = HexTable.digits()[i shr 12 and 0xf]
  buf[5] = HexTable.digits()[i shr 8 and 0xf]
  buf[6] = HexTable.digits()[i shr 4 and 0xf]
  buf[7] = HexTable.digits()[i and 0xf]

  // Find the first non-zero character, leaving at least one digit even if it's zero.
  var start = 0
  // For 0x1A, start stops at 6, leaving two digits. Negative values keep all eight digits.
  while (start < buf.size - 1 && buf[start] == '0') {
    start++
  }
  return String(buf, start, buf.size - start)
}
