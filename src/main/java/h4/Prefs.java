/*
 * Reads and writes string preferences through common.Prefs; get passes the default along to it.
 */
package h4;

import android.content.Context;

public class Prefs {

    public static String get(Context context, String key, String defaultValue) {
        return common.Prefs.getString(context, key, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        common.Prefs.putString(context, key, value);
    }
}
