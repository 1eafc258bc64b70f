/*
 * Builds the standard Base64 lookup tables once, when the class loads. decodeTable maps each ASCII
 * code to its 6-bit value, or to -1 for characters outside the alphabet. encodeTable maps the
 * values 0 to 63 back to characters.
 */
package app.image;

/**
 * Base64 编码表与字符判断
 */
public final class Base64Codec {
    public static byte[] decodeTable = new byte[128];
    public static char[] encodeTable = new char[64];

    static {
        int clFor;
        int i;
        for (i = decodeTable.length - 1; i >= 0; i--) {
            decodeTable[i] = -1;
        }
        for (i = 'Z'; i >= 'A'; i--) {
            // Upper-case letters give 0 to 25, so 'C' gives 2.
            decodeTable[i] = (byte) (i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            // Digits come after the 52 letters, so '0' gives 52 and '9' gives 61.
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }


        // clFor counts from 0 while i walks the table slots, so slot 26 holds 'a' and slot 51
        // holds 'z'.
        for (clFor = 0, i = 26; i <= 51; i++, clFor++) {
            encodeTable[i] = (char) ('a' + clFor);
        }


        for (clFor = 0, i = 52; i <= 61; i++, clFor++) {
            encodeTable[i] = (char) ('0' + clFor);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    public static boolean isBase64Char(char c) {
        // The c < 128 test comes first so that a non-ASCII char never indexes past the 128-entry
        // table. '=' decodes to -1, so padding is tested on its own by isPadding.
        return (c < 128 && decodeTable[c] != -1);
    }

    public static boolean isPadding(char c) {
        return (c == '=');
    }
}
