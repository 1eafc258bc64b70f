/*
 * Writes a throwable to the Android error log under the tag Logger.
 */
package logging;

import android.util.Log;

public class Logger {

    public static void error(Throwable throwable) {
        Log.e("Logger", String.valueOf(throwable.getMessage()), throwable);
    }
}
