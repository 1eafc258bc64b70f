/*
 * Answers read-only app and user facts to page script. Most values come straight from the SDK
 * singleton, while package name and version lookups use a weakly held context. Every method
 * ignores its argument.
 */
package app.web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import app.image.AppUtils;
import app.image.SignUtils;

import java.lang.ref.WeakReference;

import kt.sdk.KtSdk;

public class JsAppInfoBridge {

    public final WeakReference<Context> contextRef;

    /**
     * Stores the application context rather than the given one, so an activity is not held. A null
     * context stays null, and getAppName then returns an empty string.
     */
    public JsAppInfoBridge(@Nullable Context ctx) {
        if (ctx != null) {
            ctx = ctx.getApplicationContext();
        }
        contextRef = new WeakReference<>(ctx);
    }

    /**
     * app是否登录
     */
    @JavascriptInterface
    public boolean isLogin(Object data) {
        // Logged in means a non-empty user id; null and empty both count as logged out.
        return !TextUtils.isEmpty(KtSdk.getInstance().getUserId());
    }

    @JavascriptInterface
    public String getAppId(Object data) {
        return KtSdk.getInstance().getAppId();
    }

    @JavascriptInterface
    public String getAppName(Object data) {
        Context context = contextRef.get();
        if (context != null) {
            return context.getPackageName();
        }
        return "";
    }

    @JavascriptInterface
    public String getChannel(Object data) {
        return KtSdk.getInstance().getAppSecret();
    }

    @JavascriptInterface
    public String getDeviceId(Object data) {
        return KtSdk.getInstance().getDeviceId();
    }

    /**
     * 获取时间戳
     */
    @JavascriptInterface
    public String getTimestamp(Object data) {
        // Whole seconds as a decimal string, truncated by integer division; for example, 12345 ms
        // becomes 12.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    @JavascriptInterface
    public String getToken(Object data) {
        return SignUtils.buildSignature();
    }

    /**
     * app获取用户id
     */
    @JavascriptInterface
    public String getUserId(Object data) {
        return KtSdk.getInstance().getUserId();
    }

    @JavascriptInterface
    public int getVersion(Object data) {
        // Passes the referent as it is; with no context given, that is null.
        return AppUtils.getVersionCode(contextRef.get());
    }

    @JavascriptInterface
    public String getVersionNo(Object data) {
        return AppUtils.getVersionName(contextRef.get());
    }

    /**
     * 获取wxAppId
     */
    @JavascriptInterface
    public String getWxAppId(Object data) {
        return KtSdk.getInstance().getWechatAppId();
    }
}
