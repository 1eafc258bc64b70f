package report;

import android.content.Context;
import android.webkit.WebView;

/**
 * The plain WebView the game page falls back to.
 */
public class ReportWebView extends WebView {
    public ReportWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
