// Stand-in for an obfuscated helper of the news SDK (no public artifact) that the article pages call
// when they resume or show the reward view; what it refreshes is not in the project.
package com.mob.newssdk.utils;

public class AdUtils {
    public static void refresh() {
    }
}
