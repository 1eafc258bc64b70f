/*
 * Makes random session ids and MD5 hex digests of text; digest returns the text itself when
 * hashing throws.
 */
package common;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Ids of pages and shown ad slots.
 */
public class TagCodec {

    public static String newSessionId() {
        // A random UUID without its four dashes: 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Each byte becomes two lowercase hex digits, so the 16-byte hash gives 32
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return text;
        }
    }
}
