/*
 * Hosts a WebView that fills the layout. load stores the pass and fail runnables, turns on
 * JavaScript, exposes this object to the page as captcha and loads the URL. The page's calls
 * arrive on a WebView background thread, so pass and fail post the stored runnables to a
 * main-looper handler. dismiss destroys the WebView, after which it must not be loaded again.
 */
package captcha;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * The captcha page over an article: the page calls captcha.pass() or captcha.fail().
 */
public class CaptchaView extends FrameLayout {

    private final WebView webView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable onPass;
    private Runnable onFail;

    public CaptchaView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void load(String url, Runnable onPass, Runnable onFail) {
        // The runnables are stored before the page loads, so a call from the page finds them set.
        this.onPass = onPass;
        this.onFail = onFail;
        webView.getSettings().setJavaScriptEnabled(true);
        // This is registered before loadUrl because an added interface reaches only pages loaded
        // after it.
        webView.addJavascriptInterface(this, "captcha");
        webView.loadUrl(url);
    }

    @JavascriptInterface
    public void pass() {
        handler.post(onPass);
    }

    @JavascriptInterface
    public void fail() {
        handler.post(onFail);
    }

    public void dismiss() {
        webView.destroy();
    }
}
