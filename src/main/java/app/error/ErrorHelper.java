package app.error;

import java.io.IOException;

/**
 * The text a failed load shows: a short tip, or with details for the error panel.
 */
public class ErrorHelper {

    public static String getMessage(Throwable e, boolean detailed) {
        String tip = e instanceof IOException ? "网络不给力，请稍后重试" : "加载失败，请稍后重试";
        if (detailed && e != null && e.getMessage() != null) {
            return tip + "（" + e.getMessage() + "）";
        }
        return tip;
    }
}
