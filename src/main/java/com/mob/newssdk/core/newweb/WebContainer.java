package com.mob.newssdk.core.newweb;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * What a page's host learns from its web view.
 */
public class WebContainer {

    public interface Callback {
        void onProgressChanged(WebView view, int newProgress);

        /** The page asks to show its video full screen; a host without a place for it hands it back. */
        default void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            callback.onCustomViewHidden();
        }

        /** The page leaves full screen. */
        default void onHideCustomView() {
        }
    }
}
