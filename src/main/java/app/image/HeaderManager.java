package app.image;

import android.os.Build;

import api.ApiClient;

import kt.sdk.KtSdk;

public class HeaderManager {
    public static volatile ApiClient headers;

    /**
     * Returns the shared header set, refilled with the current SDK and device values on every call.
     */
    public static ApiClient getHeaders() {
        // Double-checked creation; volatile makes the published instance visible to other threads.
        if (headers == null) {
            synchronized (HeaderManager.class) {
                if (headers == null) {
                    headers = new ApiClient();

                }
            }
        }
        // Every caller gets the same instance, so clearing first means no key from an earlier call
        // survives; the token is rebuilt each time.
        headers.params.clear();
        headers.params.put("osType", "android");
        headers.params.put("appChannel", KtSdk.getInstance().getAppSecret());
        headers.params.put("appVersion", KtSdk.getInstance().getVersionName());
        headers.params.put("sdkVersion", KtSdk.getInstance().getVersion());
        headers.params.put("deviceId", KtSdk.getInstance().getDeviceId());
        headers.params.put("appId", KtSdk.getInstance().getAppId());
        headers.params.put("appName", KtSdk.getInstance().getPackageName());
        headers.params.put("token", SignUtils.buildSignature());
        headers.params.put("User-Agent", getUserAgent());
        return headers;
    }

    public static String getUserAgent() {
        return "ExampleSDK/1.0.5 (Android " + Build.VERSION.RELEASE + "; "
                + Build.BRAND + " " + Build.MODEL + ")";
    }
}
