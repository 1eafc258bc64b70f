/*
 * Reads the Android release string and the current network operator's name, giving an empty name
 * when no telephony service exists.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class SystemInfo {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }
}
