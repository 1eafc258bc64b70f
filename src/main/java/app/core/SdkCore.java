/*
 * Fills the shared HTTP request parameters with device, OS and host-version fields, and derives
 * the config server's base URL from the app key. init must run before getBaseUrl, because baseUrl
 * stays null until then.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import ad.assets.AssetConfig;
import app.novel.NovelConfig;
import common.DeviceUtils;
import common.HttpClient;
import common.PackageUtils;
import gamesdk.report.ReportConfig;
import network.RequestParams2;

/**
 * The novel SDK's twin of ReportConfig: the common request parameters and the config server's base
 * URL, which is the game's config host.
 */
public class SdkCore {
    public static final SdkCore INSTANCE = new SdkCore();
    public NovelConfig config;
    public String baseUrl;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public void init(Context context, NovelConfig config) {
        this.config = config;
        RequestParams2 requestParams = HttpClient.getParams();
        requestParams.put("deviceId", DeviceUtils.getDeviceId(context));
        requestParams.put("osType", "android");
        requestParams.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        PackageInfo pack = PackageUtils.getPackageInfo(context);
        if (pack != null) {
            // The version reads as the name followed by the code in parentheses, e.g. "2.3.1(45)".
            // It is skipped when package info is null.
            requestParams.put("hostVersion", pack.versionName + "(" + pack.versionCode + ")");
        }
        String path = AssetConfig.getDomainSuffix(config.getAppKey(), context.getResources().getAssets());
        // The host is one of two encoded strings, chosen by the debug flag, and the asset domain
        // suffix is appended to it.
        baseUrl = (config.isDebug() ? ReportConfig.decode("6**.doo=.5q-=l") : ReportConfig.decode("6**.+doo;:0")) + path;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
