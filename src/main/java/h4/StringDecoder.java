package h4;

import util.StringUtils;

/** The mediation's name for util.StringUtils.decode. */
public class StringDecoder {

    public static String decode(String text) {
        return StringUtils.decode(text);
    }
}
