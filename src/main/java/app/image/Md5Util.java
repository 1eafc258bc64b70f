/*
 * Returns the MD5 digest of a string as 32 lowercase hex digits, or an empty string for null or
 * empty input.
 */
package app.image;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String str) {
        if (TextUtils.isEmpty(str)) return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] btInput = md.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte bt : btInput) {
                String s = Integer.toHexString(bt & 0xFF);
                // A byte below 0x10 yields a single hex digit and is padded, so 0x0A becomes "0a".
                if (s.length() == 1) {
                    sb.append("0").append(s);
                } else sb.append(s);
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
