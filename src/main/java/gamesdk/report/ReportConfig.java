/*
 * Holds the process-wide report settings. init stores the game config, fills the shared HttpClient
 * request parameters with app, device, OS and host package details, and builds three base URLs by
 * decoding fixed strings and appending a per-app domain suffix read from assets. getFallbackUrl
 * and getReportUrl then choose among those URLs using the config's debug flag, so init must run
 * before either getter is called.
 */
package gamesdk.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import common.DeviceUtils;
import common.PackageUtils;
import common.HttpClient;
import gamesdk.GameConfig;
import network.RequestParams2;

public class ReportConfig {
    public GameConfig appConfig;
    public String urlPrimary;
    public String urlSecondary;
    public String urlTertiary;

    public ReportConfig() {}

    public static ReportConfig getInstance() {
        return ReportConfigHolder.getInstance();
    }

    public static class ReportConfigHolder {
        /**
         * The single instance is created eagerly when the holder class loads, but the public
         * constructor still allows other instances.
         */
        public static ReportConfig INSTANCE = new ReportConfig();
        public static ReportConfig getInstance() {
            return INSTANCE;
        }
    }

    public void init(Context context, GameConfig appConfig) {
        this.appConfig = appConfig;
        RequestParams2 requestParams = HttpClient.getParams();
        requestParams.put("appId", this.appConfig.getAppId());
        requestParams.put("deviceId", DeviceUtils.getDeviceId(context));
        requestParams.put("appVersion", "1.1.1(12)");
        requestParams.put("osType", "android");
        requestParams.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        PackageInfo pack = PackageUtils.getPackageInfo(context);
        // hostVersion is added only when package info is found; for example, versionName 2.0 and
        // versionCode 5 give "2.0(5)".
        if (pack != null) {
            requestParams.put("hostVersion", pack.versionName + "(" + pack.versionCode + ")");
        }
        requestParams.setDebug(false);

        String path = ad.assets.AssetConfig.getDomainSuffix(this.appConfig.getAppId(), context.getResources().getAssets());
        urlPrimary = decode("6**.doo=.5q-=l") + path;
        decode("6**.+doo=.5");
        urlSecondary = decode("6**.+doo:,") + path;
        decode("6**.+doo+");
        urlTertiary = decode("6**.+doo;:0") + path;
    }

    public String getFallbackUrl() {
        // In debug mode this returns urlPrimary; otherwise it returns urlSecondary.
        return appConfig.isDebug() ? urlPrimary : urlSecondary;
    }

    public String getReportUrl() {
        return appConfig.isDebug() ? urlPrimary : urlTertiary;
    }

    // Maps every character c to (158 - c).
    public static String decode(String string) {
        // The builder starts as a copy of the input, so every index already exists and is
        // overwritten in place; an empty input returns an empty string.
        StringBuilder em = new StringBuilder(string);
        for (int x = 0; x < string.length(); x++) {
            int e = (158 - string.charAt(x));
            em.setCharAt(x, (char) e);
        }
        return em.toString();
    }
}
