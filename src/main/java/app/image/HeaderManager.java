package app.image;

import android.os.Build;

import api.ApiClient;

import kt.sdk.KtSdk;

public class HeaderManager {
    /**
     * Returns a header set filled with the current SDK and device values; each call builds its own.
     */
    public static ApiClient getHeaders() {
        // Each caller gets its own instance, so one thread's fill never touches another's headers;
        // the token is rebuilt each time.
        ApiClient fresh = new ApiClient();
        fresh.params.put("osType", "android");
        fresh.params.put("appChannel", KtSdk.getInstance().getAppSecret());
        fresh.params.put("appVersion", KtSdk.getInstance().getVersionName());
        fresh.params.put("sdkVersion", KtSdk.getInstance().getVersion());
        fresh.params.put("deviceId", KtSdk.getInstance().getDeviceId());
        fresh.params.put("appId", KtSdk.getInstance().getAppId());
        fresh.params.put("appName", KtSdk.getInstance().getPackageName());
        fresh.params.put("token", SignUtils.buildSignature());
        fresh.params.put("User-Agent", getUserAgent());
        return fresh;
    }

    public static String getUserAgent() {
        // OkHttp takes only printable ASCII in a header value: other characters are dropped.
        return ("ExampleSDK/1.0.5 (Android " + Build.VERSION.RELEASE + "; "
                + Build.BRAND + " " + Build.MODEL + ")").replaceAll("[^ -~]", "");
    }
}
