/*
 * Shows an ad landing page in a web view. start packs the card, URL and cid into an Intent, and
 * initData reads the card and URL back, reports a non-empty URL through AdReporter and picks
 * adType from the card's type. initViews wires the close, back and more buttons to onClick and
 * binds webView. In onClick, back steps through web history before finishing, and more opens a
 * popup whose item 1 reloads the page. onPause and onResume pass the lifecycle on to the web view
 * on API 11 and later.
 */
package com.mob.newssdk.core.detail.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.mob.newssdk.R;
import com.mob.newssdk.core.newweb.LiteWebView;

import app.log.Logger;
import news.data.NewsData;
import news.dialog.AdAdapter;
import news.webpage.BaseAdWebActivity;
import popup.PopupListener;
import utils.AdReporter;

/**
 * ad activity
 *
 */
public class LandingPageActivity extends BaseAdWebActivity {
    private static final String TAG = LandingPageActivity.class.getSimpleName();
    private ImageButton closeButton;
    private ImageView moreButton;
    private ImageButton backButton;
    private boolean paused2 = false;

    /**
     * Static accessor for the inherited webView field; the popup listener in onClick uses it to
     * reach the view from inside the anonymous class.
     */
    public static LiteWebView getWebView(LandingPageActivity activity) {
        return activity.webView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_ad_page;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A null card leaves adType as set by the URL check, so a non-empty URL alone gives 3.
            NewsData card = (NewsData) intent.getParcelableExtra("ad_card");
            url = intent.getStringExtra("url");
            // The URL check runs before the card check, so the card's type wins. For example, a
            // URL plus a card of type "video" ends with adType 2.
            if (!TextUtils.isEmpty(url)){
                AdReporter.report(url);
                adType = 3;
            }
            if (card != null){
                if ("video_live".equals(card.type) || "video".equals(card.type)) {
                    adType = 2;
                } else if ("advertisement".equals(card.type) || TextUtils.isEmpty(card.type)) {
                    adType = 3;
                } else {
                    adType = 1;
                }
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViews() {
        super.initViews();
        closeButton = (ImageButton) findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(this);
        backButton = (ImageButton) findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        moreButton = (ImageView) findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        webView = (LiteWebView) findViewById(R.id.web_container);
        // CookieManager is a process-wide singleton, so this enables cookies for every WebView in
        // the app, not just this page.
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public int getToolbarLayoutId() {
        return -1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeBtn) {
            finish();
        } else if (v.getId() == R.id.more_button) {
            AdAdapter fragment = new AdAdapter();
            fragment.show(getSupportFragmentManager(), null);
            fragment.setPopupListener(new PopupListener() {
                @Override
                public void onPopupItemClick(int itemIndex) {
                    // Only index 1 is acted on here; any other item index does nothing.
                    if (itemIndex == 1) {
                        getWebView(LandingPageActivity.this).reload();
                    }
                }
            });
        } else if (v.getId() == R.id.btnBack) {
            // Back pops web history first and closes the screen once there is nothing left to go
            // back to.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            paused2 = true;
            // WebView.onPause and onResume exist only from API 11, so older releases skip the
            // call.
            if (Build.VERSION.SDK_INT >= 11)
                webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            if (paused2) {
                paused2 = false;
            }
            if (Build.VERSION.SDK_INT >= 11)
                webView.onResume();
        }
    }

    /**
     * A card that is not Parcelable makes the cast throw ClassCastException; this is caught and
     * logged at debug level, so no screen opens and the caller sees no error.
     */
    public static void start(Activity activity, NewsData card, String url, long cid) {
        try {
            Intent intent = new Intent(activity, LandingPageActivity.class);
            intent.putExtra("ad_card", (Parcelable) card);
            intent.putExtra("url", url);
            intent.putExtra("cid", cid);
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
        }
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // The close button is shown once a page starts with back history behind it; nothing here
        // hides it again.
        if (webView.canGoBack()) {
            if (closeButton != null)
                closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return true;
    }

    @Override
    public void onHideError() {
    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onShowEmpty() {
    }

    @Override
    public void onShowError() {
    }

    @Override
    public void onShowLoading() {
    }
}
