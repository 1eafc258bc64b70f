// Stand-in for an obfuscated statistics call of the news SDK (no public artifact): the feed calls
// it with the channel name on each refresh.
package com.mob.newssdk.utils;

public class t_2 {
    public static void a(String channelName) {
    }
}
