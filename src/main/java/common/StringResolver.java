package common;

import util.StringUtils;

/** The news SDK's name for util.StringUtils.decode. */
public class StringResolver {

    public static String resolve(String text) {
        return StringUtils.decode(text);
    }
}
