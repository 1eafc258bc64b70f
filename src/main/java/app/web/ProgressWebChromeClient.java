/*
 * Extends the base chrome handler to drive the host fragment's progress bar and title text from
 * page events, always letting the base class run first.
 */
package app.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import kt.web.WebFragment2;

public class ProgressWebChromeClient extends WebChromeHandler {
    public final WebFragment2 host;

    /**
     * host and fragment arrive separately: the base class receives fragment, while this class
     * updates views through host.
     */
    public ProgressWebChromeClient(WebFragment2 host, FragmentActivity activity, WebFragment2 fragment, WebView webView, ViewGroup container, View headerView) {
        super(activity, fragment, webView, container, headerView);
        this.host = host;
    }

    /**
     * 该方法每次都会被回调当页面进度发生改变的时候
     */
    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        // With hideProgress set, the bar is never touched and keeps whatever visibility it had.
        if (host.hideProgress) return;

        // 100 means loading is done and hides the bar; any lower value shows it and sets it, for
        // example 40 shows the bar at 40.
        if (progress >= 100) {
            host.progressBar.setVisibility(View.GONE);
        } else {
            host.progressBar.setVisibility(View.VISIBLE);
            host.progressBar.setProgress(progress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Overwrites the title each time a page reports one, including pages reached by navigation
        // inside the web view.
        host.titleView.setText(title);
    }
}
