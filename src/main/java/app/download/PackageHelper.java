/*
 * Checks whether an app is installed, opens an app by its launch intent and hands an APK to the
 * system installer, each through the application context from AppContextProvider. Because that
 * context is not an activity, every start adds FLAG_ACTIVITY_NEW_TASK.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import ads.core.FileProviderConfig;
import common.AppContextProvider;

/** Whether an advertised app is installed, opening it, and handing a downloaded APK to the installer. */
public class PackageHelper {

    public static boolean isInstalled(String packageName) {
        // A null or empty name counts as not installed, without asking the package manager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            AppContextProvider.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(String packageName) {
        Context context = AppContextProvider.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // An app that is not installed, or has no launcher entry, gives a null intent, and nothing
        // is opened.
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void installApk(File apk) {
        Context context = AppContextProvider.getContext();
        // The read-permission flag lets the installer open the content URI. getUriForFile throws
        // if apk lies outside the paths configured for that authority.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                // Android 7+ lets no file:// URI out to another app: the installer reads the APK through the FileProvider.
                .setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(context, FileProviderConfig.authority, apk) : Uri.fromFile(apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
