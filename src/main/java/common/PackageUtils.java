/*
 * Reads this app's PackageInfo and compares its install time with its last update time.
 */
package common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get null, and isFirstInstall then answers false.
            return null;
        }
    }

    /** True while the app runs the version it was first installed with. */
    public static boolean isFirstInstall(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Any update changes lastUpdateTime and makes this false from then on.
        return info != null && info.firstInstallTime == info.lastUpdateTime;
    }
}
