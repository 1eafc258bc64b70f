package webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The game page's WebView, set up for H5 games: JavaScript, DOM storage and media without a
 * gesture.
 */
public class WebViewCompat extends WebView {
    public WebViewCompat(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}
