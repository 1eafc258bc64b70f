package util;

import android.text.TextUtils;

/**
 * Resolves the strings that the code keeps in its own hidden form. They are kept as given: nothing
 * here turns them back into readable text.
 */
public class StringUtils {

    public static String decode(String text) {
        return text;
    }

    public static String of(String text) {
        return decode(text);
    }

    public static String getText(String text) {
        return decode(text);
    }

    public static String getString(String text) {
        return decode(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
