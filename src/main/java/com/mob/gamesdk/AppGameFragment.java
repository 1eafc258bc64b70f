/*
 * Hosts a web task list, built by a third-party API, in a child fragment, and shows an error panel
 * instead when no user is logged in, when the SDK parameters lack an app game id, or when SDK
 * readiness fails. onResume calls loadGame(false), which reloads only when the configured user id
 * differs from the one last loaded. Tapping the error panel forces a reload. canGoBack and goBack
 * reach the embedded WebView by reflection, so a host can send back presses into the page history.
 */
package com.mob.gamesdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import util.ReflectUtils;

import com.duoyou.task.openapi.DyAdApi;
import com.duoyou.task.sdk.WebViewFragment;

import gamesdk.GameConfig;
import gamesdk.GameSdk;
import data.GameParams;

public class AppGameFragment extends Fragment {
    /**
     * Replaced on each successful load and null until the first one, so the back-navigation
     * methods return false or do nothing before then.
     */
    public WebViewFragment webFragment;
    public TextView errorTip;
    public View errorView;

    /**
     * Set only after readiness and the app game id check succeed, so a failed attempt is retried
     * on the next resume.
     */
    public String userId;

    public static AppGameFragment newInstance() {
        return new AppGameFragment();
    }

    public static AppGameFragment newInstance(@ColorInt int color) {
        // The color is set on the object returned by getDyAdApi(), not on the fragment being
        // created.
        DyAdApi.getDyAdApi().setTitleBarColor(color);
        return new AppGameFragment();
    }

    /**
     * Returns false when no list has been loaded yet or when the reflective lookup yields null.
     */
    public boolean canGoBack() {
        if (webFragment != null) {
            // The WebViewFragment keeps its WebView in the field "c"
            WebView webView = (WebView) ReflectUtils.getValue(webFragment, "c", false);
            if (webView != null) {
                return webView.canGoBack();
            }
        }
        return false;
    }

    public void goBack() {
        if (webFragment != null) {
            WebView webView = (WebView) ReflectUtils.getValue(webFragment, "c", false);
            if (webView != null) {
                webView.goBack();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.by_fragment_app_game, container, false);
        // The error panel is added to the inflated root here, hidden, before any load can call
        // showError.
        initErrorView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGame(false);
    }

    public final void loadGame(final boolean isManual) {
        GameConfig config = GameSdk.getInstance().getConfig();
        // An empty user id shows the error without calling the SDK at all.
        if (TextUtils.isEmpty(config.getUserId())) {
            showError("\u672a\u767b\u5f55");
        } else if (isManual || !config.getUserId().equals(userId)) {
            GameSdk.getInstance().runWhenReady(getActivity(), new Runnable() {
                @Override
                public void run() {
                    GameConfig config = GameSdk.getInstance().getConfig();
                    GameParams userInfo = config.getParams();
                    if (TextUtils.isEmpty(userInfo.getAppGameId())) {
                        showError("\u672a\u5f00\u901a\u6743\u9650");
                    } else {
                        // Recorded before the child fragment is swapped in, so later resumes with
                        // the same user skip reloading.
                        userId = config.getUserId();
                        errorView.setVisibility(View.GONE);
                        webFragment = DyAdApi.getDyAdApi().getAdListFragment(userId, userInfo.getAdListExtra());
                        // The callback may arrive after the state is saved, so the commit runs at
                        // once and tolerates state loss instead of throwing.
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.by_app_game_container, webFragment)
                                .commitNowAllowingStateLoss();
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // Failure path of runWhenReady: userId stays unchanged, so the next resume
                    // tries again.
                    showError("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            });
        }
    }

    public final void initErrorView(ViewGroup container) {
        errorView = LayoutInflater.from(getActivity()).inflate(R.layout.by_view_error, container, false);
        errorTip = errorView.findViewById(R.id.by_error_tip);
        errorView.setVisibility(View.GONE);
        container.addView(errorView);
        // A tap passes isManual=true, which bypasses the same-user check in loadGame.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGame(true);
            }
        });
    }

    public final void showError(String tip) {
        errorTip.setText(tip);
        errorView.setVisibility(View.VISIBLE);
    }
}
