/*
 * Forwards each read and write to common.Prefs, so both SDKs share one preferences file and one
 * set of keys. A key written through either class is seen by the other.
 */
package common;

import android.content.Context;

/** The news SDK's preferences: the same file as the mediation's (common.Prefs). */
public class PrefStore {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Returns defaultValue when the key is absent. Writes go through Prefs, which applies them
     * asynchronously.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return Prefs.getString(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        Prefs.putString(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return Prefs.getLong(context, key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        Prefs.putLong(context, key, value);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return Prefs.getInt(context, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        Prefs.putInt(context, key, value);
    }
}
