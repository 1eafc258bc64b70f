/*
 * Stores strings, longs and ints in one private SharedPreferences file named by NAME, looked up on
 * each call through the application context.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/** The mediation's own preferences file. */
public class Prefs {
    private static final String NAME = "ad_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes in the background and returns at once, but a read right after still sees
        // the new value from memory.
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // Reading a key stored with another type, such as a long read as an int, throws
        // ClassCastException.
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
