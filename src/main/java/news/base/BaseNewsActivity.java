package news.base;

import android.webkit.WebView;

import com.mob.newssdk.R;
import com.mob.newssdk.core.newweb.LiteWebView;

import mvp.BasePresenter;
import news.model.ItemEvent;
import news.webpage.BaseAdWebActivity;

/**
 * An article, video or gallery page: the item's url in the page's web view. Links open their own
 * pages. fullScreenMode is 1 while a video plays full screen, else 0.
 */
public abstract class BaseNewsActivity<P extends BasePresenter> extends BaseAdWebActivity<P> {

    public int fullScreenMode;

    @Override
    public void initData() {
        ItemEvent card = getIntent().getParcelableExtra("card");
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
        fullScreenMode = fullScreen ? 1 : 0;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return true;
    }
}
