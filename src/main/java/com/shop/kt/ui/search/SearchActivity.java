/*
 * Runs the goods search screen: onCreate wires the input, back and search controls to listener
 * objects that take this activity, adds the history fragment, and starts loading search tabs and
 * keyword hosts through one CloudConfigLoader. performSearch reads the input, switches to a
 * platform tab when the keyword contains a configured host, saves history, posts the current tab
 * index on the event bus and hides the history panel. showHistory and onBackPressed bring the
 * panel back, so back first returns from results to history and closes the screen only when
 * history is already visible.
 */
package com.shop.kt.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;
import app.cloud.config.CloudConfigLoader;
import app.shop.bean.CodeDataResult;
import app.shop.bean.PlatformUrl;
import event.EventBus;
import kt.base.BaseActivity2;
import kt.base.BaseTabFragment;
import kt.search.SearchHistoryFragment;
import kt.search.SearchTabsFragment;
import app.shop.model.ReportModel;
import kt.sdk.KtSdk;
import app.search.BackClickListener;
import app.search.ClearClickListener;
import app.search.ClearLongClickListener;
import app.search.SearchActivityBinding;
import app.search.SearchClickListener;
import app.search.SearchEditorActionListener;
import app.search.TabLoader;
import app.image.DrawableUtils;
import app.image.SearchHistory;
import app.image.ToastUtils;

import java.util.List;

/**
 * 对应值为：kt_activity_search_goods
 * 使用场景：搜索
 */
public class SearchActivity extends BaseActivity2 {

    public EditText searchInput;

    public ImageView backButton;

    public TextView searchButton;

    /**
     * Trimmed input text from the most recent performSearch call; it is set even when that call
     * stops early on empty input.
     */
    public String keyword;

    public final ReportModel tracker = new ReportModel();
    public final SearchHistoryFragment historyFragment = new SearchHistoryFragment();
    public SearchTabsFragment searchTabView;
    public static final int INITIAL_VALUE = 0;

    public View historyContainer;
    /**
     * Shared by onCreate, which starts the loads, and performSearch, which reads the cached
     * keyword-host list from it.
     */
    public CloudConfigLoader searchDataLoader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kt_activity_search_goods);
        searchDataLoader = new CloudConfigLoader(this);
        searchInput = findViewById(R.id.et_name);
        backButton = findViewById(R.id.iv_back);
        searchButton = findViewById(R.id.tv_search);
        historyContainer = findViewById(R.id.layout_search_history_container);
        searchButton.setBackground(DrawableUtils.createRoundedDrawable(this, KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100));
        backButton.setOnClickListener(new BackClickListener(this));
        searchInput.setOnClickListener(new ClearClickListener(this));
        searchInput.setOnLongClickListener(new ClearLongClickListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        // The listener is set before the fragment is added, and commitNowAllowingStateLoss runs
        // the transaction synchronously, so the fragment is attached by the time onCreate
        // continues.
        historyFragment.historyListener = new SearchActivityBinding(this);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_search_history_container, historyFragment).commitNowAllowingStateLoss();
        searchDataLoader.loadConfig(HomeDataType.SEARCH_TAB, new TabLoader(this));
        // No callback is passed; performSearch reads this result only through getCachedList and
        // skips host matching while that list is null or empty.
        searchDataLoader.loadConfig(HomeDataType.SEARCH_KEYWORD_HOST, null);
        tracker.trackActionWithExtras("homeSearch", null, null);
        // The window mode and the explicit focus plus showSoftInput both ask for the keyboard on
        // entry; any exception here is printed and does not stop the activity.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                searchInput.requestFocus();
                inputMethodManager.showSoftInput(searchInput, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static entry that takes the activity; empty or whitespace-only input shows a hint toast and
     * returns, and while searchTabView is null the call only updates keyword.
     */
    public static void performSearch(SearchActivity activity) {
        activity.keyword = activity.searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(activity.keyword)) {
            ToastUtils.showToastRes(activity, R.string.kt_hint_input_goods_name);
            return;
        }
        if (activity.searchTabView != null) {
            activity.tracker.trackActionWithExtras("goodsSearch", activity.keyword, null);
            List<PlatformUrl> hosts = activity.searchDataLoader.getCachedList(HomeDataType.SEARCH_KEYWORD_HOST);
            if (hosts != null && !hosts.isEmpty()) {
                // 关键词中包含平台地址时切换到该平台的标签
                String platId = null;
                for (PlatformUrl host : hosts) {
                    // Only the keyword is lowercased, and the first host whose url appears inside
                    // it wins; for example "XAbcY" becomes "xabcy", which contains a url "abc", so
                    // that host's platform id is selected.
                    if (activity.keyword.toLowerCase().contains(host.getUrl())) {
                        platId = host.getPlatform();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(platId)) {
                    activity.searchTabView.selectTagTab(platId);
                }
            }
            String historyKeyword = activity.keyword;
            if (!TextUtils.isEmpty(historyKeyword)) {
                SearchHistory.addSearchHistory(activity.historyFragment.getContext(), historyKeyword);
                activity.historyFragment.refreshHistory();
            }
            EventBus eventBus = EventBus.getInstance();
            // 当前标签下标，未初始化时为 -1
            BaseTabFragment tabFragment = activity.searchTabView;
            ViewPager viewPager;
            int currentTab;
            if ((viewPager = tabFragment.viewPager) != null && viewPager.getAdapter() != null) {
                currentTab = viewPager.getCurrentItem();
            } else {
                currentTab = -1;
            }
            // Posted after the optional platform tab switch, with code 2 and the tab index read
            // just above.
            eventBus.post(new CodeDataResult(2, Integer.valueOf(currentTab)));
            SearchHistory.addSearchHistory(activity, activity.keyword);
            // Hiding only when added and visible avoids a needless hide transaction; the container
            // is set to GONE in every case that reaches here.
            if (activity.historyFragment.isAdded() && activity.historyFragment.isVisible())
                activity.getSupportFragmentManager().beginTransaction().hide(activity.historyFragment).commitNowAllowingStateLoss();
            activity.historyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses the hiding done by performSearch: shows the fragment only if it is added and
     * hidden, then makes the container visible.
     */
    public final void showHistory() {
        if (historyFragment.isAdded() && historyFragment.isHidden())
            getSupportFragmentManager().beginTransaction().show(historyFragment).commitNowAllowingStateLoss();
        historyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While results are showing, back returns to the history panel instead of finishing; only
        // a visible history fragment lets the default back run.
        if (historyFragment.isVisible()) {
            super.onBackPressed();
        } else {
            showHistory();
        }
    }
}
