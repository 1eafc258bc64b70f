/*
 * Reads and writes single values in the private SharedPreferences file "kt_data". Each method
 * returns the default, or does nothing, when the context is null.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public class Prefs {

    public static String getString3(@Nullable Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        SharedPreferences preferences = context.getSharedPreferences("kt_data", Context.MODE_PRIVATE);
        // The default comes back when the key is missing. A key stored as another type makes
        // getString throw ClassCastException.
        String value = preferences.getString(key, defaultValue);
        return value;
    }

    public static void putValue(@Nullable Context context, String key, Object value) {
        if (context == null) {
            return ;
        }

        SharedPreferences preferences = context.getSharedPreferences("kt_data",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Only String, Integer, Boolean, Float and Long are written. Any other value, null
        // included, leaves the editor empty, so apply changes nothing.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer){
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean){
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float){
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long){
            editor.putLong(key, (Long) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right afterwards sees the new value.
        editor.apply();
    }

    public static boolean getBoolean2(@Nullable Context context, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }

        SharedPreferences preferences = context.getSharedPreferences("kt_data",Context.MODE_PRIVATE);
        return preferences.getBoolean(key,defValue);
    }
}
