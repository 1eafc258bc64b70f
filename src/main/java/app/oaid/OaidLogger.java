/*
 * Writes debug messages under the tag OAID only while the static flag is on; null prints as
 * <null>.
 */
package app.oaid;

import android.util.Log;

/**
 * OAID 日志工具类
 */
public final class OaidLogger {

    public static boolean debugEnabled = false;

    public static void log(Object msg) {
        if (debugEnabled) {
            if (msg == null) {
                msg = "<null>";
            }
            Log.d("OAID", msg.toString());
        }
    }
}
