/*
 * Shows the url from the intent's "url" extra in a WebFragment2, reading display switches from
 * that url's own query string. Back goes through the web view's history first and leaves the
 * screen only when there is nothing to go back to.
 */
package com.shop.kt.ui.web;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.shop.kt.R;

import kt.base.BaseActivity2;
import kt.web.WebFragment2;

/**
 * 对应值为：kt_activity_web
 * 使用场景：用于展示网络页面
 */
public class WebActivity extends BaseActivity2 {

    public WebFragment2 webFragment;

    public String url;

    @Override
    public void onBackPressed() {
        WebView webView = webFragment.webView;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
        }
        // A missing intent, or a missing or empty url, finishes the activity before any layout is
        // set.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        setContentView(R.layout.kt_activity_web);
        Uri uri = Uri.parse(url);
        // parseBoolean yields true only for "true" in any letter case; an absent parameter gives
        // null and so false, and a value such as "1" is also false.
        final boolean immersive = Boolean.parseBoolean(uri.getQueryParameter("immersive"));
        final boolean hideTitle = Boolean.parseBoolean(uri.getQueryParameter("hideTitle"));
        final boolean statusBarLight = Boolean.parseBoolean(uri.getQueryParameter("statusBarLight"));
        final boolean hideProgress = Boolean.parseBoolean(uri.getQueryParameter("hideProgress"));

        // Immersive styling is applied only on API 23 or higher; on older devices the immersive
        // flag has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (immersive) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                int uiFlags = !statusBarLight
                        ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                getWindow().getDecorView().setSystemUiVisibility(uiFlags);
            }
        }
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // rather than adding a second one.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.container);
        if (restored instanceof WebFragment2) {
            webFragment = (WebFragment2) restored;
            return;
        }
        // The second argument is the inverse of hideTitle, so a url without hideTitle shows the
        // title.
        webFragment = WebFragment2.newInstance(url, !hideTitle, hideProgress);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, webFragment)
                .commitNowAllowingStateLoss();
    }
}
