// Stand-in for the Duoyou task SDK's entry point (com.duoyou.task.openapi.DyAdApi), which no
// registry serves: only the members the game centre calls. The task list itself is Duoyou's web
// service and is not rebuilt; the list fragment shows an empty page.
package com.duoyou.task.openapi;

import android.content.Context;

import com.duoyou.task.sdk.WebViewFragment;

public class DyAdApi {
    private static final DyAdApi INSTANCE = new DyAdApi();
    private String appId;
    private String appKey;
    private int titleBarColor;

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, Object options) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setTitleBarColor(int color) {
        titleBarColor = color;
    }

    public int getTitleBarColor() {
        return titleBarColor;
    }

    public WebViewFragment getAdListFragment(String userId, String extra) {
        return WebViewFragment.newInstance(userId, extra);
    }
}
