/*
 * Holds one process-wide set of backend endpoints and seeds the shared HTTP client with parameters
 * sent on every request. initialize must run before any getter. It stores the SDK config,
 * registers the common parameters, then builds the endpoint URLs by appending a per-app domain
 * suffix read from the assets. Each getter returns mainUrl instead of its own endpoint while the
 * stored config reports debug mode.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import ad.assets.AssetConfig;

import common.DeviceUtils;
import common.HttpProvider;
import common.PackageUtils;
import util.StringUtils;

import settings.SdkConfig;
import util.HttpClient;

public class ClientInfo {

    public SdkConfig appInfo;

    public void initialize(Context context, SdkConfig appInfo) {
        this.appInfo = appInfo;

        // 获取网络请求客户端
        HttpClient client = HttpProvider.getClient();
        // 设置默认请求参数
        client.addCommonParam(StringUtils.decode("=..U:"), this.appInfo.getAppId());
        // These common parameters are registered once on the shared client, so later requests
        // through it carry them without adding them. They are the device identifier here, plus the
        // app id, a fixed SDK version string, the OS type and the OS API level.
        client.addCommonParam(StringUtils.decode(":9(5;9U:"), DeviceUtils.getDeviceId(context));
        client.addCommonParam(StringUtils.decode("=..H9,+5/0"), "2.7.10(133)");
        client.addCommonParam(StringUtils.decode("/+J%.9"), StringUtils.decode("=0:,/5:"));
        client.addCommonParam(StringUtils.decode("/+H9,+5/0"), String.valueOf(Build.VERSION.SDK_INT));

        // The host app's version is sent as name(code), for example 3.1(31). It is skipped when
        // package info cannot be read.
        PackageInfo pi = PackageUtils.getPackageInfo(context);
        if (pi != null) {
            client.addCommonParam(StringUtils.decode("6/+*H9,+5/0"), pi.versionName + "(" + pi.versionCode + ")");
        }

        client.setPost(false);


        // The suffix is looked up from the app id and the asset manager, and every endpoint except
        // fallbackUrl ends with it.
        String tag = AssetConfig.getDomainSuffix(this.appInfo.getAppId(), context.getResources().getAssets());

        mainUrl = StringUtils.decode("6**.doo=.5q-=l") + tag;

        StringUtils.decode("6**.+doo=.5");

        reportUrl = StringUtils.decode("6**.+doo:,") + tag;

        trackUrl = StringUtils.decode("6**.+doo+") + tag;

        errorUrl = StringUtils.decode("6**.+doo;:0") + tag;

        fallbackUrl = StringUtils.decode("6**.+doo/.90p<2//1=:p;0");
    }

    public String mainUrl;

    public String fallbackUrl;

    public String reportUrl;

    public String trackUrl;

    public String errorUrl;

    public ClientInfo() {
    }

    public static class ClientInfoHolder {

        /**
         * Created when the holder class is first initialized, which the JVM does lazily on the
         * first getInstance call.
         */
        public static ClientInfo INSTANCE = new ClientInfo();

        public static ClientInfo getInstance() {
            return INSTANCE;
        }
    }

    public static ClientInfo getInstance() {
        return ClientInfoHolder.getInstance();
    }

    public String getErrorUrl() {
        // Requires initialize to have set appInfo; before that, this throws NullPointerException.
        if (appInfo.isDebug()) {
            return mainUrl;
        }

        return errorUrl;
    }

    public String getReportUrl() {
        if (appInfo.isDebug()) {
            return mainUrl;
        }

        return reportUrl;
    }

    public String getTrackUrl() {
        if (appInfo.isDebug()) {
            return mainUrl;
        }

        return trackUrl;
    }

    public String getFallbackUrl() {

        if (appInfo.isDebug()) {
            return mainUrl;
        }

        return fallbackUrl;
    }
}
