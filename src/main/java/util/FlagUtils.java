package util;

import java.util.Map;

public class FlagUtils {

    /** On when the strategy config carries any floating-ad entry. */
    public static boolean isEnabled(Map<String, Object> flags) {
        return flags != null && !flags.isEmpty();
    }
}
