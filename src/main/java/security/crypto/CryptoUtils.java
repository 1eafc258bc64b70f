package security.crypto;

import java.nio.charset.StandardCharsets;

/**
 * The web pages' sealing, the twin of ad.crypto.CryptoUtils: the maker's native library and key
 * are not here, so text goes as it is, and decrypt is encrypt's inverse.
 */
public class CryptoUtils {

    public static byte[] encrypt(String text) {
        return ad.crypto.CryptoUtils.encrypt(text);
    }

    public static String decrypt(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
