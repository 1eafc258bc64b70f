package ad.crypto;

import java.nio.charset.StandardCharsets;

/**
 * The reward report's sealing. The original sealed it in a native library with the maker's key;
 * that library and key are not here, so the text goes as it is.
 */
public class CryptoUtils {

    public static byte[] encrypt(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The report path's version part. */
    public static String getPath() {
        return "v1";
    }

    public static String decrypt(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
