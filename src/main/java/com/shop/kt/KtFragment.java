/*
 * Hosts the home screen. It inflates the layout, then waits for CloudConfigLoader.loadAll to
 * finish before it looks up views, adds the two child fragments, sets up pull-to-refresh and the
 * search and rebate clicks, and calls refreshData. refreshData reads the cached MAIN_CHANNELS and
 * HOME_PUSH_SORT lists and switches between the content and an empty placeholder. handleEvent
 * reacts to result codes 1 and 6 by ending a refresh or re-expanding the app bar. The view fields
 * stay null until the load completes, so refreshData must run only after that point, and
 * pendingLoad gates the Home_show report in onResume and setUserVisibleHint.
 */
package com.shop.kt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.shop.kt.refresh.layout.KtRefreshLayout;

import java.util.List;

import app.image.ClickThrottle;

import app.cloud.config.CloudConfigLoader;
import app.cloud.config.Task;

import app.shop.model.ReportModel;

import home.EmptyViewClickListener;
import home.HomeRefreshListener;
import home.RebateClickAction;
import home.SearchClickAction;

import kt.annotation.EventSubscriber;
import kt.base.BaseFragment2;
import kt.home.HomeTabFragment;
import kt.home2.HomePushFragment;

import com.shop.kt.bean.HomeDataType;
import app.shop.bean.CodeDataResult;
import kt.sdk.KtSdk;
import config.LayoutSettings;

/**
 * 首页
 */
@EventSubscriber
public class KtFragment extends BaseFragment2 {

    public static final int INITIAL_OFFSET = 0;

    /**
     * Sends the Home_show action from trackHomeShow.
     */
    public final ReportModel tracker = new ReportModel();

    /**
     * Both child fragments are created once with the host, or taken over from the child manager
     * after a re-creation, and added only inside onLoaded. They must not be added again on a
     * later refresh.
     */
    public HomePushFragment channelFragment = new HomePushFragment();
    public HomeTabFragment contentFragment = HomeTabFragment.newInstance(false);
    /**
     * Set to true by refreshData when it shows the empty placeholder, and back to false when it
     * shows content.
     */
    public boolean showingEmpty = false;
    /**
     * Becomes true only at the end of the load completion, so onResume and setUserVisibleHint
     * report Home_show only after the views are set up.
     */
    public boolean pendingLoad = false;

    public KtFragment() {
    }

    // 搜索框布局
    public View searchLayout;
    // 返利入口布局
    public View rebateLayout;
    // nested appbar layout
    public AppBarLayout appBarLayout;
    // nested coordinator layout
    public CoordinatorLayout coordinatorLayout;
    // empty view layout
    public FrameLayout emptyLayout;
    // top refresh layout
    public KtRefreshLayout refreshLayout;
    // data management
    @Nullable
    public CloudConfigLoader dataManager;

    @Override
    public void handleEvent(CodeDataResult event) {
        super.handleEvent(event);
        if (event.getCode() == 1) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        } else if (event.getCode() == 6) {

            // reset appbar offset
            if (appBarLayout != null && coordinatorLayout != null) {
                // The cast relies on the app bar being a direct child of a CoordinatorLayout. The
                // behavior may still be of another type, hence the instanceof check.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBar = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBar.getTopAndBottomOffset();
                    // An offset below 0 means the bar is partly scrolled away, for example -120
                    // after scrolling 120 px up. Setting 0 shows it fully again, and an offset
                    // already at 0 is left alone.
                    if (topAndBottomOffset != 0)
                        appBar.setTopAndBottomOffset(0);
                }
            }

            if (refreshLayout != null)
                refreshLayout.reset();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the child manager already holds the children added before.
        Fragment restored = getChildFragmentManager().findFragmentById(R.id.kt_home_layout_appbar);
        // instanceof is false for null, so on a first creation the fields keep the instances built
        // with the fragment.
        if (restored instanceof HomePushFragment) channelFragment = (HomePushFragment) restored;
        restored = getChildFragmentManager().findFragmentById(R.id.container);
        if (restored instanceof HomeTabFragment) contentFragment = (HomeTabFragment) restored;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.kt_fragment_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is false before the first load completes, so an early resume does not report
        // Home_show.
        if (pendingLoad) {
            trackHomeShow();
        }
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // The loader is created before the base call, so dataManager is non-null from here on for
        // this view.
        dataManager = new CloudConfigLoader(getContext());
        super.onViewCreated(rootView, savedInstanceState);
        // All view lookups wait for the load to complete; until then the view fields stay null.
        dataManager.loadAll(new Task() {
            @Override
            public void onComplete() {
                refreshLayout = rootView.findViewById(R.id.layout_refresh);
                searchLayout = rootView.findViewById(R.id.layout_search);
                rebateLayout = rootView.findViewById(R.id.layout_rebate);
                appBarLayout = rootView.findViewById(R.id.kt_home_layout_appbar);
                coordinatorLayout = rootView.findViewById(R.id.layout_coordinator);
                emptyLayout = rootView.findViewById(R.id.layout_empty);
                LayoutSettings user = KtSdk.getInstance().getUser();
                // With no user settings the search title stays visible.
                if (user != null && user.isSearchTitleHidden()) {
                    rootView.findViewById(R.id.kt_home_search_title).setVisibility(View.GONE);
                }

                // After a re-creation, onCreate has taken over children that are already attached,
                // and isAdded keeps them from being added a second time.
                // commitNowAllowingStateLoss runs the transaction at once, so the children exist
                // before refreshData. It also does not throw if the state was already saved when
                // the load completes.
                if (!channelFragment.isAdded()) {
                    getChildFragmentManager()
                            .beginTransaction()
                            .add(R.id.kt_home_layout_appbar, channelFragment)
                            .commitNowAllowingStateLoss();
                }

                if (!contentFragment.isAdded()) {
                    getChildFragmentManager()
                            .beginTransaction()
                            .add(R.id.container, contentFragment)
                            .commitNowAllowingStateLoss();
                }

                // Swiping starts enabled with no spinner shown; refreshData right below may turn
                // swiping off again.
                refreshLayout.swipeable = true;
                refreshLayout.setRefreshing(false);
                // The home feed does not page, so the layout shows no load-more footer.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.refreshListener = new HomeRefreshListener(KtFragment.this);

                searchLayout.setOnClickListener(new ClickThrottle(new SearchClickAction(KtFragment.this)));
                rebateLayout.setOnClickListener(new ClickThrottle(new RebateClickAction(KtFragment.this)));

                // refresh data
                refreshData(KtFragment.this);

                // Set before the first report so that later resumes and visibility changes also
                // report Home_show.
                pendingLoad = true;
                trackHomeShow();
            }
        });
    }


    // refresh data layout
    public static void refreshData(KtFragment fragment) {
        // Needs the fragment's refreshLayout and emptyLayout already assigned, so it can only run
        // after the load completion. It recreates the loader if missing, then chooses by the two
        // cached lists. Channels [a, b] with no sorts turns swiping off and shows content. Any
        // sorts turns swiping on and shows content. Both lists null or empty shows the
        // placeholder.
        if (fragment.dataManager == null)
            fragment.dataManager = new CloudConfigLoader(fragment.getContext());
        List channels = fragment.dataManager.getCachedList(HomeDataType.MAIN_CHANNELS);
        List sorts = fragment.dataManager.getCachedList(HomeDataType.HOME_PUSH_SORT);
        // Only channels and no sort entries: pull-to-refresh is switched off entirely.
        if ((sorts == null || sorts.size() == 0) && channels != null && channels.size() > 0) {
            fragment.refreshLayout.swipeable = false;
            fragment.refreshLayout.setEnabled(false);
        } else {
            fragment.refreshLayout.swipeable = true;
            fragment.refreshLayout.setEnabled(true);
        }
        if ((channels == null || channels.size() == 0) && (sorts == null || sorts.size() == 0)) {
            fragment.showingEmpty = true;
            // Any running refresh is ended before the layout is hidden.
            fragment.refreshLayout.finishRefresh();
            fragment.refreshLayout.setVisibility(View.GONE);
            // Old children are removed first, so repeated calls leave exactly one placeholder in
            // emptyLayout.
            fragment.emptyLayout.removeAllViews();
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            FrameLayout layout = fragment.emptyLayout;
            // Inflated with no parent; addView below gives it the FrameLayout's default layout
            // params.
            LinearLayout emptyView = (LinearLayout) LayoutInflater.from(fragment.getContext()).inflate(R.layout.kt_layout_empty_view, null, false);
            TextView emptyText = emptyView.findViewById(R.id.tv_title);
            ImageView emptyIcon = emptyView.findViewById(R.id.iv_icon);
            emptyText.setText(R.string.kt_no_data_home);
            emptyIcon.setImageResource(R.mipmap.kt_ic_no_content);
            emptyView.setOnClickListener(new EmptyViewClickListener(fragment));
            layout.addView(emptyView);
            // With both lists empty, the else branch above has just set swipeable and enabled to
            // true. This line turns swipeable off again, while setEnabled stays true.
            fragment.refreshLayout.swipeable = false;
        } else if ((sorts != null && sorts.size() != 0) || (channels != null && channels.size() != 0)) {
            fragment.showingEmpty = false;
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            // Dropping the placeholder views means a later empty state inflates a fresh one.
            fragment.emptyLayout.removeAllViews();
        }
    }

    public final void trackHomeShow() {
        // Reports the action name with both extra arguments null.
        tracker.trackActionWithExtras("Home_show", null, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible after the first load reports Home_show; before it, nothing is reported.
        if (isVisibleToUser && pendingLoad) {
            trackHomeShow();
        }
    }
}
