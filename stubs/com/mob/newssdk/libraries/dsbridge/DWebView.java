// Stand-in for DSBridge's DWebView (wendux/DSBridge-Android, served only by JitPack), as the news
// SDK repackages it: a WebView plus the one obfuscated call the project makes, k(String), which hands
// the page the height of an in-article ad slot; the stand-in page has no handler for it.
package com.mob.newssdk.libraries.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void k(String slotHeight) {
    }
}
