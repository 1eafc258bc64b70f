/*
 * Wraps a bridge-capable web view so its host can hook in through setters instead of installing
 * its own clients. configure() turns on JavaScript and DOM storage and installs one WebViewClient
 * and one WebChromeClient. Their methods read the listener fields each time an event fires, so the
 * setters work whether they are called before or after configure(). reload() and onScrollChanged
 * also go through listeners. Each slot holds one listener: setting another replaces it, and null
 * clears it.
 */
package com.mob.newssdk.core.newweb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mob.newssdk.libraries.dsbridge.DWebView;

/**
 * The news pages' web view: hands page starts, link taps, progress, full-screen video and scrolling
 * to its host.
 */
public class LiteWebView extends DWebView {

    /**
     * Return true when the host has handled the reload itself; that skips the built-in reload.
     */
    public interface ReloadUrlListener {
        boolean onReloadUrl();
    }

    public interface PageLoadListener {
        void onPageStarted(WebView view, String url);

        /**
         * True means the host has taken the URL, and the web view does not load it.
         */
        boolean shouldOverrideUrl(WebView view, String url);
    }

    public interface OnScrollChangeCallback {
        void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private WebContainer.Callback chromeClientCallback;
    private ReloadUrlListener reloadUrlListener;
    private PageLoadListener pageLoadListener;
    private OnScrollChangeCallback scrollChangeCallback;

    public LiteWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configure() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageStarted(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener set this returns false, so the web view loads every link
                // itself.
                return pageLoadListener != null && pageLoadListener.shouldOverrideUrl(view, url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (chromeClientCallback != null) {
                    chromeClientCallback.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (chromeClientCallback != null) {
                    chromeClientCallback.onShowCustomView(view, callback);
                } else {
                    // With no host callback, the page is told at once that the custom view is
                    // hidden, so it does not wait for a full-screen view that never appears.
                    callback.onCustomViewHidden();
                }
            }

            @Override
            public void onHideCustomView() {
                if (chromeClientCallback != null) {
                    chromeClientCallback.onHideCustomView();
                }
            }
        });
    }

    /**
     * A reload goes through the host when it takes it.
     */
    @Override
    public void reload() {
        // The built-in reload runs when no listener is set or when the listener returns false. If
        // the listener returns true, super.reload() is skipped.
        if (reloadUrlListener == null || !reloadUrlListener.onReloadUrl()) {
            super.reload();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the view's own scroll handling is done before the host sees the
        // offsets. The host gets this view plus the new and old x and y.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeCallback != null) {
            scrollChangeCallback.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setChromeClientCallback(WebContainer.Callback callback) {
        this.chromeClientCallback = callback;
    }

    public void setReloadUrlListener(ReloadUrlListener listener) {
        this.reloadUrlListener = listener;
    }

    public void setPageLoadListener(PageLoadListener listener) {
        this.pageLoadListener = listener;
    }

    public void setOnScrollChangeCallback(OnScrollChangeCallback callback) {
        this.scrollChangeCallback = callback;
    }
}
