/*
 * Hosts a web page that can carry ads and a timed reward view. initViews may request a batch of
 * native ads and an interstitial. initPage checks stored hourly and daily visit quotas and an
 * optional captcha before it loads url. On the first page start, the ad view spec's event handler
 * is asked for a countdown; its callback builds a BaseAdView by reflection, attaches it over
 * webRoot and starts countdownTimer. Ticks pause the timer once minWatchSeconds pass without a
 * scroll, and each scroll resumes it; on finish, an optional encrypted tracking post is sent
 * before the handler is asked for the reward. A script injected on page start returns offsets that
 * place the native ad containers inside the WebView.
 */
package news.webpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mob.newssdk.R;
import com.mob.newssdk.core.detail.ad.LandingPageActivity;
import com.mob.newssdk.core.detail.article.news.YdNewsActivity;
import com.mob.newssdk.core.detail.article.video.YdVideoActivity;
import com.mob.newssdk.core.newweb.LiteWebView;
import com.mob.newssdk.core.newweb.WebContainer;
import com.mob.newssdk.libraries.dsbridge.DWebView;
import com.mob.newssdk.utils.AdUtils;
import com.mob.newssdk.utils.CryptoUtils;
import com.mob.newssdk.widget.cardview.linkin.AdContainer;
import com.mob.newssdk.widget.views.AdFrameLayout;

import java.util.ArrayList;
import java.util.List;

import http.HttpRequest;
import http.HttpResponse;
import http.LooperCallback;

import news.json.JsonParser;

import news.base.BasePresenterActivity;

import model.AppConfig;
import model.Positions;
import model.Response2;
import model.TrackEvent;

import ads.core.AdConfig;
import ads.core.AdManager;
import ads.core.AdSdk2;
import ads.core.AdTracker;
import ads.core.AdViewSpec;
import ads.core.BaseAdView;

import app.log.Logger;

import captcha.CaptchaView;

import mvp.BasePresenter;

import common.Callback;
import common.CountdownTimer;
import common.PrefStore;
import common.RequestDispatcher;
import common.ScreenUtils;
import common.StringResolver;
import util.StringUtils;
import common.TagCodec;

/**
 * Subclasses supply the loading, error and empty UI hooks plus onPageStarted and
 * shouldOverrideUrl. This class never assigns webView, so a subclass has to set it before initPage
 * runs, and the layout must contain the progress bar, both express containers and the web root ids
 * looked up in initViews.
 */
public abstract class BaseAdWebActivity<P extends BasePresenter> extends BasePresenterActivity<P> implements WebContainer.Callback,
        CountdownTimer.CountdownListener {
    private static final String LOG_TAG = StringResolver.resolve("");
    private static final String CACHE_PREFIX = StringResolver.resolve("");
    public LiteWebView webView;
    public ProgressBar progressBar;
    public String url;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private AdFrameLayout expressTopContainer;
    private AdFrameLayout expressBottomContainer;
    private FrameLayout webRoot;
    /**
     * This activity is the listener, so onCountdownStart, onCountdownTick and onCountdownFinished
     * below receive this timer's events. start() is always called with dwellSeconds converted to
     * milliseconds.
     */
    private CountdownTimer countdownTimer = new CountdownTimer(10L, this);
    /**
     * Read from a boolean intent extra, defaulting to false. When true, the page listener's
     * shouldOverrideUrl returns false without routing the link anywhere.
     */
    private boolean launchedFromAd;
    /**
     * Set on the first onPageStarted, so page-load tracking and the countdown request to the event
     * handler happen only once per activity.
     */
    private boolean pageLoaded;
    /**
     * True between onPause and onResume; attachAdPage checks it to pause a timer it has just
     * started.
     */
    private boolean paused;
    /**
     * Stays null until attachAdPage runs; every countdown callback returns early while it is null.
     */
    private BaseAdView adPage;
    private Object adData;
    public int adType;
    /**
     * Countdown length in seconds; onCountdownFinished also compares the actual display time
     * against it.
     */
    public int dwellSeconds;
    /**
     * Once this many seconds pass since startTimeMillis, a tick pauses the timer until the next
     * scroll. A value of zero or less turns this pausing off.
     */
    private int minWatchSeconds;
    private long startTimeMillis;
    /**
     * Set when the countdown starts; while it is still 0, onCountdownFinished ignores the finish.
     */
    private long lastShowMillis;
    /**
     * Set to true once the page start has reached the event handler; it gates the pause, resume
     * and destroy reports, and onDestroy clears it so that report goes out at most once.
     */
    private boolean reportEnabled;
    private String pageId;
    /**
     * Offsets in dp parsed from the injected script's result; entry i positions adContainers entry
     * i.
     */
    public List<Integer> translationOffsets;
    /**
     * One measured height in px per container, including the added spacing; a 0 is appended for
     * each ad as it loads.
     */
    public List<Integer> containerHeights = new ArrayList<>(3);
    public List<com.mob.adsdk.AdManager.AdItem> loadedAds;
    /**
     * Filled in onAdLoad, index for index with loadedAds.
     */
    public List<AdContainer> adContainers = new ArrayList<>(3);

    /**
     * Called both when the ads load and when the script offsets arrive, so whichever comes last
     * actually places the containers. Only min(ads, offsets) containers are handled, and any
     * container that already has a parent is skipped so repeated calls never add it twice.
     */
    private void addAdContainers() {
        if (webView == null) {
            return;
        }
        if (loadedAds == null || translationOffsets == null) {
            return;
        }
        for (int idx = 0; idx < Math.min(loadedAds.size(), translationOffsets.size());
             idx++) {
            AdContainer container = adContainers.get(idx);
            if (container.getParent() != null) {
                continue;
            }
            // This is the starting position only; the layout listener below pushes later
            // containers further down once earlier ones have been measured.
            container.setTranslationY(ScreenUtils.dp2px(this, translationOffsets.get(idx)));
            webView.addView(container);
            final int position = idx;
            // The listener stays registered, so it runs on every layout pass and keeps the page
            // and the sibling offsets in step with the current height.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = container.getHeight();
                    if (height <= 0) {
                        return;
                    }
                    // Adds 60 px per position as spacing. For example, a container at position 1
                    // that measures 300 px is stored as 300 + 2 * 60 = 420.
                    height += (position + 1) * 60;
                    containerHeights.set(position, height);
                    int heightDp = ScreenUtils.px2dp(BaseAdWebActivity.this, height);
                    DWebView wv = webView;
                    if (wv != null) {
                        // The index and the dp height go to the page through the web view, while
                        // containerHeights keeps the px value used for the offsets below.
                        wv.k("" + position + "" + heightDp + "");
                    }
                    // Shift every following container down by the heights measured so far
                    for (int next = position + 1; next < Math.min(loadedAds.size(), translationOffsets.size()); next++) {
                        // Despite its name, this value is in px, and the stored px heights of all
                        // earlier containers are added to it. For example, with offsets of 100 and
                        // 400 dp at density 2 and container 0 stored at 360 px, container 1 moves
                        // to 800 + 360 = 1160 px.
                        int offsetDp = ScreenUtils.dp2px(BaseAdWebActivity.this, translationOffsets.get(next));
                        for (int j = 0; j < next; j++) {
                            offsetDp += containerHeights.get(j);
                        }
                        adContainers.get(next).setTranslationY(offsetDp);
                    }
                }
            });
            // Turns vertical drags over an ad into scrolling of the WebView, so the article keeps
            // moving when the finger is on an ad.
            container.setOnInterceptTouchEventListener(new AdContainer.OnInterceptTouchEventListener() {
                public float lastY = -1;

                @Override
                public void onInterceptTouchEvent(MotionEvent ev) {
                    if (MotionEvent.ACTION_MOVE == ev.getAction()) {
                        float rawY = ScreenUtils.px2dp(BaseAdWebActivity.this, ev.getRawY());
                        if (lastY >= 0) {
                            // A positive dy means the finger moved up. For example, lastY 300 and
                            // rawY 280 give dy = (300 - 280) * 2 = 40, which scrolls 40 down.
                            int dy = (int) (lastY - rawY);
                            dy *= 2;
                            // A scroll that would go above the top is clamped to 0. Because lastY
                            // is never reset, the first move of a new drag is measured from the
                            // end of the previous one; a jump of 100 or more between them is
                            // dropped here.
                            if (webView.getScrollY() + dy < 0) {
                                webView.scrollTo(0, 0);
                            } else if (Math.abs(dy) < 100) {
                                webView.scrollBy(0, dy);
                            }
                        }
                        lastY = rawY;
                    }
                }
            });
        }
    }

    /**
     * getInterAd acts as a probability because Math.random is in [0, 1). A value of 0.3 shows the
     * interstitial on about 30% of page opens, 0 or less never shows it, and 1 or more always
     * does.
     */
    private boolean shouldShowFeedAd() {
        AppConfig config = AdManager.getInstance().getConfig().getConfig();
        if (!AdManager.getInstance().isSdkReady()) {
            return false;
        }
        return Math.random() < config.getInterAd();
    }

    /**
     * Native in-article ads need API 19 for evaluateJavascript, adType 1, a ready SDK, at least
     * one miss probability (one ad is requested per entry) and a script that reports where the ads
     * go.
     */
    private boolean shouldShowExpressAd() {
        AppConfig config = AdManager.getInstance().getConfig().getConfig();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        if (1 != adType) {
            return false;
        }
        if (!AdManager.getInstance().isSdkReady()) {
            return false;
        }
        if (config.getArticleMisses() == null ||
                config.getArticleMisses().isEmpty()) {
            return false;
        }
        return !StringUtils.isEmpty(config.getJs());
    }

    /**
     * This gates both the pause in onCountdownTick and the resume on scroll. It is false for
     * adType 2, below API 19, and when minWatchSeconds is 0 or less.
     */
    private boolean shouldStartRewardTimer() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        if (2 == adType) {
            return false;
        }
        return minWatchSeconds > 0;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Child views and ads are released first. webView is then nulled, so later callbacks that
        // null-check it skip their work.
        webRoot.removeAllViews();
        if (loadedAds != null) {
            for (com.mob.adsdk.AdManager.AdItem ad : loadedAds) {
                ad.destroy();
            }
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        AdViewSpec spec = AdManager.getInstance().getViewSpec();
        if (spec != null && reportEnabled) {
            // Cleared before the report so this report is sent at most once.
            reportEnabled = false;
            spec.getEventHandler().onAdFailed(pageId, getBaseUrl(), adType);
        }
    }

    @Override
    public void onPause() {
        // Set before super so any work triggered while pausing already sees the paused state.
        paused = true;
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        // Pausing keeps the countdown from advancing while the page is hidden.
        if (countdownTimer.isRunning()) {
            countdownTimer.pause();
        }
        AdViewSpec spec = AdManager.getInstance().getViewSpec();
        if (spec != null && reportEnabled) {
            // Sends the pause report with this page's id, the URL without its query and adType.
            spec.getEventHandler().onAdLoaded(pageId, getBaseUrl(), adType);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        paused = false;
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        AdUtils.refresh();
        // A callback is built only when a paused timer is resumed here; otherwise null goes to the
        // handler.
        AdManager.CountdownCallback countdownCallback = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (countdownTimer.isPaused()) {
                countdownTimer.resume();
                countdownCallback = new AdManager.CountdownCallback() {
                    @Override
                    public void startCountdown(final int seconds, final int tryConsumeSeconds, final Object data) {
                        dwellSeconds = seconds;
                        minWatchSeconds = tryConsumeSeconds;
                        adData = data;
                        startTimeMillis = System.currentTimeMillis();
                        countdownTimer.start(seconds * 1000L);
                    }
                };
            }
        }
        AdViewSpec spec = AdManager.getInstance().getViewSpec();
        if (spec != null && reportEnabled) {
            spec.getEventHandler().onCountdownStart(countdownCallback, pageId, getBaseUrl(), adType);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initPage() {
        // The page id is created first because every report and reward request carries it. The URL
        // load and the scroll listener wait until the quota and captcha checks pass.
        pageId = TagCodec.newSessionId();
        setupWebView(this, webView);
        checkAdFrequency(this, new Runnable() {
            @Override
            public void run() {
                reloadUrl();
                webView.setOnScrollChangeCallback(new LiteWebView.OnScrollChangeCallback() {
                    @Override
                    public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Each scroll resumes a timer that was paused for inactivity and restarts
                        // the minimum-watch window. For example, with minWatchSeconds 3, a scroll
                        // at 0 s leads to a pause at 3 s, and a scroll at 5 s runs the timer until
                        // 8 s.
                        if (!canStartTimer(BaseAdWebActivity.this)) {
                            return;
                        }
                        CountdownTimer timer = getCountdownTimer(BaseAdWebActivity.this);
                        if (timer.isPaused()) {
                            timer.resume();
                        }
                        setStartTimeMillis(BaseAdWebActivity.this, System.currentTimeMillis());
                    }
                });
            }
        });
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // A missing intent or extra counts as false.
        launchedFromAd = intent != null && intent.getBooleanExtra("", false);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        expressTopContainer = (AdFrameLayout) findViewById(R.id.express_top_container);
        expressBottomContainer = (AdFrameLayout) findViewById(R.id.express_bottom_container);
        webRoot = (FrameLayout) findViewById(R.id.web_root);
        expressTopContainer.setAdVisibilityCallBack(new AdFrameLayout.AdVisibilityListener() {
            @Override
            public void onAdVisible(View adView) {
                if (StringUtils.isEmpty("" + getExpressTopContainer(BaseAdWebActivity.this).getTag())) {
                    getExpressTopContainer(BaseAdWebActivity.this).setTag(TagCodec.digest("" + System.currentTimeMillis()));
                }
            }
        });
        expressBottomContainer.setAdVisibilityCallBack(new AdFrameLayout.AdVisibilityListener() {
            @Override
            public void onAdVisible(View adView) {
                if (StringUtils.isEmpty("" + getExpressBottomContainer(BaseAdWebActivity.this).getTag())) {
                    getExpressBottomContainer(BaseAdWebActivity.this).setTag(TagCodec.digest("" + System.currentTimeMillis()));
                }
            }
        });
        // Requests one native ad per configured miss probability, sized to the screen width in dp.
        if (shouldShowExpressAd()) {
            final String media = AdManager.getInstance().getConfig().getTargetUrl();
            final float rawWidth = ScreenUtils.px2dp(this, ScreenUtils.getScreenWidth());
            final List<Double> missProbabilities = AdManager.getInstance().getConfig().getConfig().getArticleMisses();
            com.mob.adsdk.AdManager.getInstance().loadAdBatch(this, media, rawWidth, missProbabilities.size(), new com.mob.adsdk.AdManager.NativeAdBatchListener() {
                @Override
                public void onAdLoad(List<com.mob.adsdk.AdManager.AdItem> list) {
                    // Ad i takes miss probability i, so the batch can't return more ads than were
                    // requested. Each ad gets a 0 height placeholder that the layout listener
                    // fills in later.
                    for (int i = 0; i < list.size(); i++) {
                        AdContainer adContainer = new AdContainer(BaseAdWebActivity.this);
                        adContainer.setMissProbability(missProbabilities.get(i));
                        adContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                        adContainers.add(adContainer);
                        containerHeights.add(0);
                        list.get(i).render(adContainer);
                    }
                    // The list is assigned only after the containers exist, so addAdContainers
                    // sees matching lists. It places the ads now only if the script offsets have
                    // already arrived.
                    loadedAds = list;
                    refreshAdLayout(BaseAdWebActivity.this);
                }

                @Override
                public void onError(String str, int i, String str2) {
                }

                @Override
                public void onAdShow(String str) {
                }

                @Override
                public void onAdClick(String str) {
                }

                @Override
                public void onAdClose(String str) {
                }
            });
        }
        if (shouldShowFeedAd()) {
            String media = AdManager.getInstance().getConfig().getExtra();
            // The interstitial is 50 dp narrower than the screen; all its callbacks are left
            // empty.
            float rawWidth = ScreenUtils.px2dp(this, ScreenUtils.getScreenWidth()) - 50;
            com.mob.adsdk.AdManager.getInstance().loadInterstitial(this, media, rawWidth, new com.mob.adsdk.AdManager.InterstitialListener() {
                @Override
                public void onAdShow(String adId) {

                }

                @Override
                public void onAdClick(String adId) {

                }

                @Override
                public void onAdClose(String adId) {

                }

                @Override
                public void onAdLoad(String adId) {
                }

                @Override
                public void onError(String adId, int code, String message) {
                }
            });
        }
    }

    /**
     * Does nothing when webView is null or url is empty.
     */
    public void reloadUrl() {
        if (webView != null && !StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * These static helpers give the anonymous callbacks access to private state; each setter
     * returns the value it stored.
     */
    public static void refreshAdLayout(BaseAdWebActivity adWebActivity) {
        adWebActivity.addAdContainers();
    }

    public static boolean canStartTimer(BaseAdWebActivity adWebActivity) {
        return adWebActivity.shouldStartRewardTimer();
    }

    public static CountdownTimer getCountdownTimer(BaseAdWebActivity adWebActivity) {
        return adWebActivity.countdownTimer;
    }

    public static int setMinWatchSeconds(BaseAdWebActivity adWebActivity, int minWatchSeconds) {
        adWebActivity.minWatchSeconds = minWatchSeconds;
        return minWatchSeconds;
    }

    public static long setStartTimeMillis(BaseAdWebActivity adWebActivity, long startTimeMillis) {
        adWebActivity.startTimeMillis = startTimeMillis;
        return startTimeMillis;
    }

    public static Object setAdData(BaseAdWebActivity adWebActivity, Object adData) {
        adWebActivity.adData = adData;
        return adData;
    }

    public static Object getAdData(BaseAdWebActivity adWebActivity) {
        return adWebActivity.adData;
    }

    public static BaseAdView getAdPage(BaseAdWebActivity adWebActivity) {
        return adWebActivity.adPage;
    }

    public static String getBaseUrlOf(BaseAdWebActivity adWebActivity) {
        return adWebActivity.getBaseUrl();
    }

    public static boolean setPageLoaded(BaseAdWebActivity adWebActivity, boolean pageLoaded) {
        adWebActivity.pageLoaded = pageLoaded;
        return pageLoaded;
    }

    public static boolean setReportEnabled(BaseAdWebActivity adWebActivity, boolean reportEnabled) {
        adWebActivity.reportEnabled = reportEnabled;
        return reportEnabled;
    }

    public static String getPageId(BaseAdWebActivity adWebActivity) {
        return adWebActivity.pageId;
    }

    public static AdFrameLayout getExpressTopContainer(BaseAdWebActivity adWebActivity) {
        return adWebActivity.expressTopContainer;
    }

    public static AdFrameLayout getExpressBottomContainer(BaseAdWebActivity adWebActivity) {
        return adWebActivity.expressBottomContainer;
    }

    public static boolean isPageLoaded(BaseAdWebActivity adWebActivity) {
        return adWebActivity.pageLoaded;
    }

    public static boolean isLaunchedFromAd(BaseAdWebActivity adWebActivity) {
        return adWebActivity.launchedFromAd;
    }

    public static void showAdPage(BaseAdWebActivity adWebActivity, BaseAdView baseAdView, ViewGroup.LayoutParams layoutParams, int dwellSeconds, int tryConsumeSeconds, Object adData) {
        adWebActivity.attachAdPage(baseAdView, layoutParams, dwellSeconds, tryConsumeSeconds, adData);
    }

    /**
     * Drops the query part, so "p/q?x=1" becomes "p/q". A URL without '?' is returned whole, and a
     * null url returns null.
     */
    private String getBaseUrl() {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    @Override
    public abstract void onShowLoading();

    @Override
    public abstract void onHideLoading();

    @Override
    public abstract void onShowError();

    @Override
    public abstract void onHideError();

    @Override
    public abstract void onShowEmpty();

    public abstract void onPageStarted(WebView view, String url);

    public abstract boolean shouldOverrideUrl(WebView webView, String url);

    /**
     * A subclass that returns false makes setupWebView disable long clicks and consume them.
     */
    public boolean isLongClickAllowed() {
        return true;
    }

    @Override
    public void onCountdownFinished(final CountdownTimer timer) {
        // Guards: an ad view must be attached and the countdown must have started.
        final BaseAdView page = adPage;
        if (page == null) {
            return;
        }
        if (lastShowMillis <= 0) {
            return;
        }
        // The value is in milliseconds. A 100 ms tolerance applies, so with dwellSeconds 10 the
        // finish counts only if at least 9900 ms passed since onCountdownStart; paused time only
        // adds to this.
        long showSeconds = System.currentTimeMillis() - lastShowMillis;
        if (showSeconds < (dwellSeconds * 1000) - 100) {
            return;
        }
        final AdViewSpec spec = AdManager.getInstance().getViewSpec();
        if (spec == null) {
            return;
        }
        final Runnable doDownload = new Runnable() {
            @Override
            public void run() {
                AdManager.AdEventHandler eventHandler = spec.getEventHandler();
                // The one-argument form reuses the stored adData. The handler's adData replaces
                // the stored value even when the activity is finishing, but the ad view is told of
                // the result only while the activity is alive.
                AdManager.RewardCallback rewardCallback = new AdManager.RewardCallback() {
                    public void setRewardResult(boolean success) {
                        setRewardResult(success, getAdData(BaseAdWebActivity.this));
                    }

                    @Override
                    public void setRewardResult(boolean success, Object adData) {
                        setAdData(BaseAdWebActivity.this, adData);
                        if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                                isDestroyed())) {
                            return;
                        }
                        getAdPage(BaseAdWebActivity.this).
                                onVisibilityChanged(success);
                        getAdPage(BaseAdWebActivity.this).onRewardResult(success, getAdData(BaseAdWebActivity.this));
                    }
                };
                eventHandler.onRewardRequested(rewardCallback, getPageId(BaseAdWebActivity.this),
                        getBaseUrlOf(BaseAdWebActivity.this), adType, getAdData(BaseAdWebActivity.this));
            }
        };
        final AdConfig config = AdManager.getInstance().getConfig();
        // With reporting off, the reward is requested right away with no tracking post.
        if (!config.getConfig().isReport()) {
            doDownload.run();
            return;
        }
        // The event JSON is Base64 encoded, encrypted, then Base64 encoded again for the body. If
        // encryption returns null, nothing is sent and the reward is requested directly.
        TrackEvent event = new TrackEvent();
        event.setUid(config.getTitle());
        event.setInstanceId(pageId);
        event.setTimestamp(StringResolver.resolve(""));
        event.setEventType(3);
        JsonParser json = new JsonParser();
        byte[] encrypted = CryptoUtils.encryptToBytes(Base64.encodeToString(json.toJson(event).getBytes(), Base64.NO_WRAP));
        if (encrypted == null) {
            doDownload.run();
            return;
        }
        String body = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        // The callback runs on the main looper. The reward is requested after a success or after a
        // failure that was not a cancel, so a cancelled request never asks for the reward.
        RequestDispatcher.getInstance().send(null,
                AdSdk2.getInstance().getHost() + StringResolver.resolve("") + CryptoUtils.getKey(), null, null, body.getBytes(), StringResolver.resolve(""), new LooperCallback<Response2>(getMainLooper()) {
                    @Override
                    public void onSuccess(HttpRequest request, HttpResponse<Response2> response) {
                        doDownload.run();
                    }

                    @Override
                    public void onFailure(HttpRequest request, Throwable throwable) {
                        if (!request.isCanceled()) {
                            doDownload.run();
                        }
                    }
                });
    }

    @Override
    public void onCountdownStart(CountdownTimer timer) {
        final BaseAdView page = adPage;
        if (page == null) {
            return;
        }
        // Marks when showing began; onCountdownFinished measures the dwell time from here.
        lastShowMillis = System.currentTimeMillis();
        page.onDataReady(adData);
    }

    @Override
    public void onCountdownTick(CountdownTimer timer, long millisUntilFinished, long totalMillis) {
        final BaseAdView page = adPage;
        if (page == null) {
            return;
        }
        // This is the fraction elapsed; for example, total 10000 with 2500 left gives 0.75.
        float percent = (float) (totalMillis - millisUntilFinished) / totalMillis;
        page.onProgressUpdate(percent, dwellSeconds);
        // Once minWatchSeconds pass since the last scroll or start, the timer pauses until the
        // next scroll resumes it.
        if (shouldStartRewardTimer() &&
                System.currentTimeMillis() - startTimeMillis >= minWatchSeconds * 1000L) {
            timer.pause();
        }
    }

    private void setupWebView(final Activity activity, LiteWebView view) {
        if (activity == null || view == null) {
            return;
        }
        // Background 0 makes the WebView transparent.
        webView.setBackgroundColor(0);
        webView.configure();
        webView.setChromeClientCallback(this);
        // Reload requests load the current url again and report that they were handled.
        webView.setReloadUrlListener(new LiteWebView.ReloadUrlListener() {
            @Override
            public boolean onReloadUrl() {
                BaseAdWebActivity.this.webView.loadUrl(url);
                return true;
            }
        });
        // Lets page media play without a user tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        if (!isLongClickAllowed()) {
            view.setLongClickable(false);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
        view.setPageLoadListener(new LiteWebView.PageLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
                // Only the first page start tracks the load and asks the handler for a countdown;
                // later navigations skip both.
                if (!isPageLoaded(BaseAdWebActivity.this)) {
                    setPageLoaded(BaseAdWebActivity.this, true);
                    if (1 == adType) {
                        AdTracker.getInstance().trackPageLoad(getBaseUrlOf(BaseAdWebActivity.this));
                    }
                    final AdViewSpec spec = AdManager.getInstance().getViewSpec();
                    if (spec != null) {
                        setReportEnabled(BaseAdWebActivity.this, true);
                        spec.getEventHandler().onRewardCountdown(new AdManager.CountdownCallback() {
                            @Override
                            public void startCountdown(final int dwellSeconds, int tryConsumeSeconds,
                                                       final Object adData) {
                                // The handler may answer after the activity has gone, so the call
                                // is ignored then.
                                if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                                        isDestroyed())) {
                                    return;
                                }
                                //进入广告位，开启定时器
                                Class<? extends BaseAdView> pageClass = spec.getViewClass();
                                try {
                                    // The view class must have a public constructor that takes a
                                    // Context. If it doesn't, the error is logged, no ad view is
                                    // attached and the timer never starts.
                                    BaseAdView instance = pageClass.getConstructor(Context.class).
                                            newInstance(BaseAdWebActivity.this);
                                    showAdPage(BaseAdWebActivity.this, instance, spec.getLayoutParams(),
                                            dwellSeconds, tryConsumeSeconds, adData);
                                } catch (Exception e) {
                                    Logger.errorWithCause(LOG_TAG, "", e);
                                }
                            }
                        }, getPageId(BaseAdWebActivity.this), getBaseUrlOf(BaseAdWebActivity.this), adType);
                    }
                }
                // The subclass hook runs on every page start, not only the first.
                BaseAdWebActivity.this.onPageStarted(view, url);
                String js = AdManager.getInstance().getConfig().getConfig().getJs();
                // evaluateJavascript needs API 19, and without a script there are no offsets to
                // place ads.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || StringUtils.isEmpty(js)) {
                    return;
                }
                // The script reports where the in-article ads should be placed
                if (webView != null) {
                    webView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            if (StringUtils.isEmpty(value) || "".equals(value)) {
                                return;
                            }
                            // A result that fails to parse leaves the earlier offsets untouched.
                            Positions positions = null;
                            try {
                                JsonParser json = new JsonParser();
                                positions = json.fromJson(value, Positions.class);
                            } catch (Exception e) {
                                return;
                            }
                            // The offsets are replaced on each page start, and any containers not
                            // yet attached are placed with the new values.
                            translationOffsets = positions.getPos();
                            if (translationOffsets != null && !translationOffsets.isEmpty()) {
                                refreshAdLayout(BaseAdWebActivity.this);
                            }
                        }
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                // Links open by an ad-launched page are left to the WebView, which loads them
                // itself.
                if (isLaunchedFromAd(BaseAdWebActivity.this)) {
                    return false;
                }
                // A URL with no path segments opens a landing page. If the first segment matches
                // and a second one exists, that second segment is the id for a news or video page,
                // and opening a video also finishes this activity. Every other URL opens a landing
                // page.
                if (!StringUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    List<String> paths = uri.getPathSegments();
                    if (paths == null || paths.size() <= 0) {
                        LandingPageActivity.start(BaseAdWebActivity.this, null, url, 0L);
                    } else {
                        String type = paths.get(0);
                        if (!StringUtils.isEmpty(type) && type.equals("") && paths.size() > 1) {
                            String id = paths.get(1);
                            if (!id.contains("")) {
                                YdNewsActivity.startFromUrl(BaseAdWebActivity.this, id, 0, url);
                            } else {
                                YdVideoActivity.startFromUrl(BaseAdWebActivity.this, id, 1, url);
                                finish();
                            }
                        } else {
                            LandingPageActivity.start(BaseAdWebActivity.this, null, url, 0L);
                        }
                    }
                }
                // The routing above always happens, but the return value comes from the subclass.
                return BaseAdWebActivity.this.shouldOverrideUrl(view, url);
            }
        });
    }

    /**
     * The chosen value is kept in orientation before it is applied.
     */
    public void setLandscape(boolean flag) {
        if (flag) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        setRequestedOrientation(orientation);
    }

    private void attachAdPage(final BaseAdView adView, final ViewGroup.LayoutParams layoutParams,
                              final int dwellSeconds, final int tryConsumeSeconds, final Object adData) {
        // Any earlier ad data and timing are overwritten, and the new view is added over the page
        // in webRoot.
        this.adData = adData;
        adPage = adView;
        this.dwellSeconds = dwellSeconds;
        minWatchSeconds = tryConsumeSeconds;
        startTimeMillis = System.currentTimeMillis();
        webRoot.addView(adView, layoutParams);
        AdUtils.refresh();
        // The timer starts even when the activity is in the background; it is paused at once in
        // that case and resumed in onResume.
        countdownTimer.start(dwellSeconds * 1000L);
        if (paused) {
            countdownTimer.pause();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar hides once progress passes 98 and otherwise shows the current value.
        progressBar.setVisibility(View.VISIBLE);
        if (newProgress > 98) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setProgress(newProgress);
        }
    }

    // Enforces the hourly and daily page quotas and, at the configured interval, a captcha check
    private void checkAdFrequency(final Context context, final Runnable onAllowed) {
        final long now = System.currentTimeMillis();
        final AdConfig config = AdManager.getInstance().getConfig();
        final AppConfig appConfig = config.getConfig();
        final String placementId = config.getPlacementId();
        // Each counter key is built per placement id, so quotas are tracked separately for each
        // placement.
        final String keyLastTime = CACHE_PREFIX + placementId + StringResolver.resolve("") + "_last";
        long lastTimeMillis = PrefStore.getLong(context, keyLastTime, 0L);
        // The buckets come from epoch milliseconds, so hours and days are counted in UTC. For
        // example, a last visit at 10:59:59.999 and now at 11:00:00.000 fall in different hours,
        // and the hourly count restarts.
        boolean sameHour = now / (60 * 60 * 1000) == lastTimeMillis / (60 * 60 * 1000);
        boolean sameDay = now / (24 * 60 * 60 * 1000) == lastTimeMillis / (24 * 60 * 60 * 1000);

        final String keyHourCnt = CACHE_PREFIX + placementId + StringResolver.resolve("") + "_hour";
        int hourCnt = 0;
        if (sameHour) {
            hourCnt = PrefStore.getInt(context, keyHourCnt, 0);
        }
        // The count includes this visit. With an hourly quota of 5 and 5 visits already this hour,
        // hourCnt becomes 6 and the page closes. A quota of 0 or less means no limit.
        hourCnt++;
        if (hourCnt > appConfig.getHourlyQuota() && appConfig.getHourlyQuota() > 0) {
            Callback.showToast(BaseAdWebActivity.this, StringResolver.resolve(""));
            finish();
            return;
        }
        final String keyDayCnt = CACHE_PREFIX + placementId + StringResolver.resolve("") + "_day";
        int dayCnt = 0;
        if (sameDay) {
            dayCnt = PrefStore.getInt(context, keyDayCnt, 0);
        }
        dayCnt++;
        if (dayCnt > appConfig.getDailyQuota() && appConfig.getDailyQuota() > 0) {
            Callback.showToast(BaseAdWebActivity.this, StringResolver.resolve(""));
            finish();
            return;
        }
        // The counters are saved only when the page is allowed to open, so visits blocked by a
        // quota or a failed captcha are not counted.
        final int hourCount = hourCnt;
        final int dayCount = dayCnt;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PrefStore.putLong(context, keyLastTime, now);
                PrefStore.putInt(context, keyHourCnt, hourCount);
                PrefStore.putInt(context, keyDayCnt, dayCount);
                onAllowed.run();
            }
        };
        boolean showCaptcha = false;
        // The captcha is shown on every Nth visit of the day; with an interval of 5, it appears on
        // the 5th, 10th and so on, but only if a captcha URL is set.
        if (appConfig.getCaptchaInterval() > 0 && dayCnt % appConfig.getCaptchaInterval() == 0 &&
                !StringUtils.isEmpty(appConfig.getCaptchaUrl())) {
            showCaptcha = true;
        }
        if (showCaptcha) {
            final CaptchaView captchaView = new CaptchaView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The captcha covers the WebView. Success removes it, saves the counters and loads the
            // page; failure removes it, shows a message and closes the activity.
            webView.addView(captchaView, params);
            captchaView.load(appConfig.getCaptchaUrl(), new Runnable() {
                @Override
                public void run() {
                    webView.removeView(captchaView);
                    captchaView.dismiss();
                    runnable.run();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    webView.removeView(captchaView);
                    captchaView.dismiss();
                    Callback.showToast(BaseAdWebActivity.this, StringResolver.resolve(""));
                    finish();
                }
            });
        }
        // Without a captcha, the page is allowed to open right away.
        if (!showCaptcha) {
            runnable.run();
        }
    }
}
