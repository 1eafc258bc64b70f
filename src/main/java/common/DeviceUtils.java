package common;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /** The Android id, the one device id an app may read. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
