/*
 * Static wrapper over android.util.Log that drops messages below one process-wide threshold, which
 * starts at Log.ERROR and is changed with setLevel.
 */
package app.log;

import android.util.Log;

@SuppressWarnings("unused")
public class Logger {
    /**
     * A message passes when this is at or below its priority. Since DEBUG < INFO < WARN < ERROR,
     * setLevel(Log.WARN) keeps warn and error and drops info and debug.
     */
    private static int level = Log.ERROR;

    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static void error(String tag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (level <= Log.INFO) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (level <= Log.WARN) {
            Log.w(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void errorWithCause(String tag, String msg, Throwable throwable) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg, throwable);
        }
    }
}
