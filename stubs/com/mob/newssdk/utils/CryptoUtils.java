// Stand-in for the news SDK's report encryption (no public artifact; its key is hidden): without a
// key nothing is encrypted, and the article page then goes on to the reward without the report.
package com.mob.newssdk.utils;

public class CryptoUtils {
    public static String getKey() {
        return "";
    }

    public static byte[] encryptToBytes(String text) {
        return null;
    }
}
