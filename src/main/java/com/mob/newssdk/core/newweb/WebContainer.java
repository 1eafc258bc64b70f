package com.mob.newssdk.core.newweb;

import android.webkit.WebView;

/**
 * What a page's host learns from its web view.
 */
public class WebContainer {

    public interface Callback {
        void onProgressChanged(WebView view, int newProgress);
    }
}
