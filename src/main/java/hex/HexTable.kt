package hex

/** The hexadecimal digits, indexed by nibble value. */
object HexTable {
    private val DIGITS = "0123456789abcdef".toCharArray()

    fun digits(): CharArray = DIGITS
}
