/*
 * Sets up an article page from its intent: initData picks the url, and initViews binds the web
 * view after the superclass views. Full-screen video enters through onShowCustomView, which stores
 * the web view's custom view and callback, puts the view in the video container and calls
 * setFullScreen(true). onHideCustomView calls setFullScreen(false), which removes the view, hides
 * the container and tells the web view the view is gone. A page that is not Injectable refuses
 * full screen at once.
 */
package news.base;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mob.newssdk.R;
import com.mob.newssdk.core.newweb.LiteWebView;

import app.base.Injectable;
import mvp.BasePresenter;
import news.model.ItemEvent;
import news.webpage.BaseAdWebActivity;

/**
 * An article, video or gallery page: the item's url in the page's web view. Links open their own
 * pages. fullScreenMode is 1 while a video plays full screen, else 0: a video page (Injectable)
 * shows its web view's full-screen video in its video container, and leaving full screen hands it
 * back.
 */
public abstract class BaseNewsActivity<P extends BasePresenter> extends BaseAdWebActivity<P> {

    public int fullScreenMode;
    private View fullScreenView;
    private WebChromeClient.CustomViewCallback fullScreenCallback;

    @Override
    public void initData() {
        ItemEvent card = getIntent().getParcelableExtra("card");
        // A parcelled card wins over the "news_url" extra; with neither, url stays null.
        url = card != null ? card.url : getIntent().getStringExtra("news_url");
        adType = 1;
    }

    @Override
    public void initViews() {
        super.initViews();
        webView = (LiteWebView) findViewById(R.id.web_container);
        initWebView();
    }

    public void initWebView() {
    }

    public void setFullScreen(boolean fullScreen) {
        // The mode is set before the Injectable check, so every page records it, even one that
        // cannot show the video.
        fullScreenMode = fullScreen ? 1 : 0;
        if (!(this instanceof Injectable)) {
            return;
        }
        Injectable page = (Injectable) this;
        page.getRootView().setSystemUiVisibility(fullScreen ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
        // fullScreenView and fullScreenCallback are set together in onShowCustomView, so a
        // non-null view means the callback is there too. Nulling the view makes a second hide
        // leave the container alone.
        if (!fullScreen && fullScreenView != null) {
            page.getVideoContainer().removeView(fullScreenView);
            page.getVideoContainer().setVisibility(View.GONE);
            fullScreenView = null;
            fullScreenCallback.onCustomViewHidden();
        }
        page.onFullScreenChanged(fullScreen);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (!(this instanceof Injectable)) {
            // Reporting the custom view as hidden at once keeps the web view from waiting on a
            // full-screen view that is never shown.
            callback.onCustomViewHidden();
            return;
        }
        fullScreenView = view;
        fullScreenCallback = callback;
        ViewGroup container = ((Injectable) this).getVideoContainer();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
        setFullScreen(true);
    }

    @Override
    public void onHideCustomView() {
        setFullScreen(false);
    }

    @Override
    public void onPageStarted(WebView view, String url) {
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return true;
    }
}
