/*
 * Runs an H5 game page in a WebView inside a vertical swipe-refresh layout and signs the current
 * user in through a signed auth URL. onResume and pull-to-refresh call loadGame, which waits for
 * SDK readiness and then loads either a freshly built auth URL or the page already shown. The
 * WebViewClient switches between page and error panel and stops the spinner. It also hands
 * payment-scheme links to installed payment apps and reloads https links with a Referer header.
 * The WebView is created in onCreateView and destroyed and nulled in onDestroyView, and the
 * readiness callbacks check for that null.
 */
package com.mob.gamesdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.AdAdapter;
import app.image.AppUtils;
import util.StringUtils;

import com.duoyou.task.sdk.view.VerticalSwipeRefreshLayout;

import gamesdk.GameConfig;
import gamesdk.GameSdk;
import report.ReportWebView;
import webview.WebViewCompat;
import data.GameParams;

import java.util.HashMap;
import java.util.Map;

public class H5GameFragment extends Fragment {
    /**
     * Null before onCreateView and after onDestroyView; the readiness callbacks in loadGame return
     * early when it is null.
     */
    public WebView webView;
    public TextView errorTip;

    public View errorView;
    public VerticalSwipeRefreshLayout refreshLayout;

    public static H5GameFragment newInstance() {
        return new H5GameFragment();
    }

    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.by_fragment_h5_game, container, false);
        // The WebView is created in code rather than inflated, so createWebView can choose its
        // class at runtime.
        webView = createWebView();

        refreshLayout = view.findViewById(R.id.by_swipe_refresh_layout);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.addView(webView, lp);
        // A pull forces a reload; the spinner is cleared again by onPageFinished, onReceivedError
        // or any error path in loadGame.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGame(true);
            }
        });
        // Without this callback, a downward drag anywhere in a scrolled game would start a
        // refresh; here a refresh starts only when the page is scrolled to its top (scrollY of 0).
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return webView.getScrollY() > 0;
            }
        });

        setupWebView();
        initErrorView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling webView makes pending readiness callbacks return early. Clearing userId makes
        // the next view treat the user as changed, so it loads the auth URL again.
        destroyWebView();
        webView = null;
        userId = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroyView has nulled the field, this call finds nothing to destroy.
        destroyWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGame(false);
    }

    public final void destroyWebView() {
        if (webView != null) {
            // The view is detached from its parent first, then script is turned off and loading
            // stopped before destroy() releases it.
            ViewParent p = webView.getParent();
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(webView);
            }
            webView.getSettings().setJavaScriptEnabled(false);
            webView.stopLoading();
            webView.destroy();
        }
    }

    // Falls back to the plain web view when the preferred one cannot be created
    public final WebView createWebView() {
        // Catching Throwable rather than Exception also covers Errors raised while the preferred
        // class is loaded or constructed.
        try {
            return new WebViewCompat(getActivity());
        } catch (Throwable e) {
            return new ReportWebView(getActivity());
        }
    }

    public final void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Undoes showError, which left the WebView INVISIBLE, as soon as a new page
                // starts.
                webView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                refreshLayout.setRefreshing(false);
                // Only main-frame failures show the panel, so a failing image or script inside a
                // loaded game does not hide it.
                if (Build.VERSION.SDK_INT >= 21) {
                    if (request.isForMainFrame()) {
                        String errorMsg = StringUtils.decode("\ub151\ub210~") + request.getUrl()
                                + StringUtils.decode("~\u8a1a\u814d\u6829\u9abe\u93c9\uadfe\u7121");
                        // The description is added only from SDK 23 on, where WebResourceError
                        // exists.
                        if (Build.VERSION.SDK_INT >= 23) {
                            errorMsg += StringUtils.decode("\u0192\ua9be\ub264\u0184") + error.getDescription();
                        }
                        showError(errorMsg);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The legacy overload acts only below SDK 23, so that on newer systems the same
                // failure is not reported by both overloads.
                if (Build.VERSION.SDK_INT < 23) {
                    refreshLayout.setRefreshing(false);
                    showError(StringUtils.decode("\ub151\ub210~") + failingUrl
                            + StringUtils.decode("~\u8a1a\u814d\u6829\u9abe\u93c9\uadfe\u7121")
                            + StringUtils.decode("\u0192\ua9be\ub264\u0184") + description);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment-scheme links go to an installed payment app through ACTION_VIEW, or a
                // toast is shown instead. Either way the method returns true, so the WebView never
                // tries to load the scheme itself.
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
                    try {
                        boolean isWeChat = url.startsWith("weixin://wap/pay?");
                        boolean hasPackage = false;
                        if (isWeChat) {
                            hasPackage = AppUtils.isInstalled(getActivity(), "com.tencent.mm");
                        } else {
                            hasPackage = AppUtils.isInstalled(getActivity(), "com.alipay.android.app") ||
                                    AppUtils.isInstalled(getActivity(), "com.eg.android.AlipayGphone");
                        }
                        if (hasPackage) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "\u5ba2\u5b98\uff0c\u8bf7\u5148\u5b89\u88c5\u652f\u4ed8App\u54e6~", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception, such as no activity handling the intent, ends in the same
                        // toast as a missing app.
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "\u5ba2\u5b98\uff0c\u8bf7\u5148\u5b89\u88c5\u652f\u4ed8App\u54e6~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // https links are consumed and reloaded with an added Referer header. Other
                    // links return the default result, which lets the WebView load them normally.
                    if (url.startsWith("https")) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("Referer","http://www.shandw.com");
                        webView.loadUrl(url,map);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The JsResult must be confirmed or cancelled, or the page stays blocked waiting
                // on its alert. The cancel listener covers dismissal by back press or an outside
                // touch.
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                b.setMessage(message);
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                b.setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.show();
                return true;
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one back press moves one step in history instead
                // of two. When there is no history, false lets the host handle the key.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (canGoBack()) {
                        goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public final void initErrorView(ViewGroup container) {
        errorView = LayoutInflater.from(getActivity()).inflate(R.layout.by_view_error, container, false);
        errorTip = errorView.findViewById(R.id.by_error_tip);
        errorView.setVisibility(View.GONE);
        container.addView(errorView);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the error panel first steps back in page history and forces a full
                // reload only when there is nothing to go back to.
                if (canGoBack()) {
                    goBack();
                } else {
                    loadGame(true);
                }
            }
        });
    }

    /**
     * Written only by buildAuthUrl and compared with the configured user id in loadGame.
     */
    public String userId;

    /**
     * The WebView keeps its current URL when it has one, so a refresh stays on the in-game page.
     * The signed auth URL is built for the first load and when the user changes. userId is updated
     * inside buildAuthUrl.
     */
    public final void loadGame(final boolean isManual) {
        GameConfig config = GameSdk.getInstance().getConfig();
        if (TextUtils.isEmpty(config.getUserId())) {
            // Stops a spinner that a pull may have started before the error is shown.
            refreshLayout.setRefreshing(false);
            showError("\u672a\u767b\u5f55");
        } else if (isManual || !config.getUserId().equals(userId)) {
            GameSdk.getInstance().runWhenReady(getActivity(), new Runnable() {
                @Override
                public void run() {
                    // Callbacks can arrive after onDestroyView, when webView is null and
                    // refreshLayout no longer belongs to a live view.
                    if (webView == null) return; // the view was destroyed while the SDK got ready
                    GameParams userInfo = GameSdk.getInstance().getConfig().getParams();
                    if (TextUtils.isEmpty(userInfo.getChannel())) {
                        refreshLayout.setRefreshing(false);
                        showError("\u672a\u5f00\u901a\u6743\u9650");
                    } else {
                        // Computed before buildAuthUrl overwrites userId. Example: userId "a" and
                        // config user "b" give true, so the auth URL is loaded and userId becomes
                        // "b".
                        boolean userChanged = !TextUtils.equals(GameSdk.getInstance().getConfig().getUserId(), userId);
                        // A manual refresh by the same user reloads the current URL and stays on
                        // the in-game page.
                        webView.loadUrl(webView.getUrl() == null || userChanged ? buildAuthUrl() : webView.getUrl());
                        // The spinner shows until onPageFinished or onReceivedError clears it.
                        refreshLayout.setRefreshing(true);
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (webView == null) return;
                    refreshLayout.setRefreshing(false);
                    showError("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            });
        }
    }

    public final String buildAuthUrl() {
        // One seconds value is used in both the signed string and the final URL, so the signature
        // covers the time sent.
        long time = System.currentTimeMillis() / 1000;
        GameConfig config = GameSdk.getInstance().getConfig();
        GameParams userInfo = config.getParams();
        userId = config.getUserId();
        StringBuilder sb = new StringBuilder();
        // The signed string holds the same fields in the same order as the final query, but the
        // avatar is unencoded and there is no sign or extra parameters.
        sb.append("channel=").append(userInfo.getChannel())
                .append("&openid=").append(userId)
                .append("&time=").append(time)
                .append("&nick=").append(userId)
                .append("&avatar=https://assets.example/images/game/avatar.png")
                .append("&sex=0")
                .append("&phone=").append(userInfo.getPhone());
        String sign = AdAdapter.sign(sb.toString());
        // The final query repeats the signed fields with the avatar percent-encoded, then appends
        // the sign. The extra parameters come after it and are not part of the signed string.
        sb = new StringBuilder("https://www.shandw.com/auth/");
        sb.append("?channel=").append(userInfo.getChannel())
                .append("&openid=").append(userId)
                .append("&time=").append(time)
                .append("&nick=").append(userId)
                .append("&avatar=https%3a%2f%2fassets.example%2fimages%2fgame%2favatar.png")
                .append("&sex=0")
                .append("&phone=").append(userInfo.getPhone())
                .append("&sign=").append(sign)
                .append("&").append(userInfo.getExtraParams());
        return sb.toString();
    }

    public final void showError(String tip) {
        errorTip.setText(tip);
        // INVISIBLE keeps the WebView's layout and loaded page, and the next onPageStarted makes
        // it visible again.
        webView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }
}
