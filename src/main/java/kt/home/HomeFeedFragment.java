/*
 * Shows a home-tab goods feed in a two-column staggered grid with a sort bar of four tabs:
 * recommend, rebate, sale and price. bindViews reads the tab's HomeTabBean from the "bean"
 * argument and gives each sort tab a click listener that holds this fragment. It then hands the
 * bean to the GoodsPresenter and selects recommend without loading. updateSortTab restyles the
 * tabs, writes the sort field and order into the presenter and, when asked, resets the refresh
 * helper and reloads. Reloads, refreshes and event code 6 also log the current sort through
 * trackSortTab. A loaded page scrolls to the top, broadcasts event code 1 and queues a delayed
 * ScrollTopRunnable on the fragment's handler.
 */
package kt.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.shop.kt.R;
import com.shop.kt.bean.GoodsDetailBean;
import com.shop.kt.bean.HomeDataType;
import com.shop.kt.bean.HomeTabBean;

import app.cloud.config.CloudConfigLoader;

import event.EventBus;

import feed.ChargeClickListener;
import feed.GoodsPresenter;
import feed.PriceClickListener;
import feed.RecommendClickListener;
import feed.SaleClickListener;
import feed.ScrollTopRunnable;

import hometab.Refreshable;

import kt.adapter.BaseBannerAdapter;
import kt.adapter.QuickViewHolder;
import kt.annotation.EventSubscriber;
import kt.base.BaseTabFragment;
import kt.list.BaseFragment2;

import app.shop.bean.ApiResponse;
import app.shop.bean.ChannelTab;
import app.shop.bean.CodeDataResult;
import app.shop.bean.CursorPage;

import navigation.ActivityNavigator;

import presenter.Presenter;

import app.shop.model.ReportModel;

import kt.sdk.KtSdk;

import app.image.DrawableUtils;

import java.util.List;

@EventSubscriber
public class HomeFeedFragment extends BaseFragment2<CursorPage<GoodsDetailBean>, GoodsDetailBean> implements Refreshable {

    public TextView saleNumView, priceView, recommendView, chargeView;
    public View priceLayout;
    public ImageView priceIcon;
    /**
     * Last selected tab. Picking recommend, rebate or sale again is ignored against it, while
     * price always passes, so each press reverses the direction.
     */
    public String sortType;
    /**
     * Tracking key for the selected tab; for price it is "priceAsc" or "priceDesc" rather than the
     * value sent to the presenter.
     */
    public String sortField;
    /**
     * Localised tab name added to the tracking action.
     */
    public String sortLabel;
    public HomeTabBean homeTab = new HomeTabBean();
    public View sortTypeLayout, contentContainer;
    public LinearLayout selectLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * bindViews reassigns this from the cached push-sort list: true when that list is non-empty,
     * false otherwise.
     */
    public boolean isShowSortType = true;
    /**
     * Current price direction. It is reset to false whenever another tab is chosen, so the next
     * price press starts ascending.
     */
    public boolean priceAsc;
    @Nullable
    public Handler handler;
    public final ReportModel tracker = new ReportModel();

    @Override
    public void bindViews() {
        // Without arguments homeTab keeps its default empty bean; the argument is read before
        // super.bindViews() runs.
        if (getArguments() != null) {
            homeTab = getArguments().getParcelable("bean");
        }
        super.bindViews();
        View view = getView();
        recommendView = view.findViewById(R.id.tv_recommend);
        chargeView = view.findViewById(R.id.tv_charge);
        saleNumView = view.findViewById(R.id.tv_sale_num);
        priceView = view.findViewById(R.id.tv_price);
        priceIcon = view.findViewById(R.id.iv_price);
        priceLayout = view.findViewById(R.id.layout_price);
        selectLayout = view.findViewById(R.id.layout_select);
        sortTypeLayout = view.findViewById(R.id.layout_sort_type);
        // The app bar, coordinator and container belong to the activity. Without an activity they
        // stay null and updateSortTabAndScroll skips the collapse.
        if (getActivity() != null) {
            appBarLayout = getActivity().findViewById(R.id.kt_home_layout_appbar);
            coordinatorLayout = getActivity().findViewById(R.id.layout_coordinator);
            contentContainer = getActivity().findViewById(R.id.container);
        }
        sortTypeLayout.setVisibility(homeTab.isShowSortType() ? View.VISIBLE : View.GONE);
        recommendView.setOnClickListener(new RecommendClickListener(this));
        chargeView.setOnClickListener(new ChargeClickListener(this));
        saleNumView.setOnClickListener(new SaleClickListener(this));
        priceLayout.setOnClickListener(new PriceClickListener(this));
        handler = new Handler();
        // sortType is still null here, so the repeat check cannot return early; the call styles
        // recommend and primes the presenter without making a request.
        updateSortTab("recommend", false);

        refreshHelper.loadMoreEnabled = false;
        refreshHelper.setRefreshing(false);
        ((GoodsPresenter) presenter).homeTab = homeTab;
        CloudConfigLoader helper = new CloudConfigLoader(getContext());
        // A non-empty cached HOME_PUSH_SORT list starts the feed with pull-to-refresh off, and the
        // scroll listener below then turns the refresh layout on and off. With no cached data,
        // pull-to-refresh stays on and isShowSortType becomes false.
        List data = helper.getCachedList(HomeDataType.HOME_PUSH_SORT);
        if (data != null && data.size() != 0) {
            refreshHelper.setEnabled(false);
            refreshHelper.pullToRefreshEnabled = false;
            isShowSortType = true;
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The refresh layout is only enabled while the last scroll had a positive dy
                    refreshHelper.setEnabled(dy > 0);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        } else {
            refreshHelper.setEnabled(true);
            refreshHelper.pullToRefreshEnabled = true;
            isShowSortType = false;
        }
    }

    @Override
    public void refreshOnShow() {
        // Pull-to-refresh is turned back on first, because bindViews may have turned it off when
        // cached push-sort data exists.
        refreshHelper.pullToRefreshEnabled = true;
        reloadData();
    }

    @Override
    public void handleEvent(CodeDataResult event) {
        super.handleEvent(event);
        // Event code 6 starts a pulled refresh through the helper and logs a tracking call; other
        // codes only reach the superclass.
        if (event.getCode() == 6) {
            refreshHelper.pullToRefreshEnabled = true;
            refreshHelper.refresh();
            trackSortTab();
        }
    }

    @Override
    public void reloadData() {
        // Every reload logs the current sort tab, so a tab change made with requestData is tracked
        // here once.
        presenter.refreshData();
        trackSortTab();
    }

    public final void updateSortTab(String sortType, boolean requestData) {
        // Picking recommend, rebate or sale again returns at once. "price" never returns here, so
        // each press reverses priceAsc. An unknown type is stored and deselects all four tabs.
        if ((sortType.equals("recommend") || sortType.equals("rebate") || sortType.equals("sale")) && sortType.equals(this.sortType)) {
            return;
        } else {
            this.sortType = sortType;
        }
        // order stays null for every tab except price; the presenter receives it together with
        // requestSort.
        String order = null;
        String sortField = null;
        // Sort value sent to the presenter; anything unknown falls back to "recommend"
        String requestSort = "recommend";
        // Each of the four branches styles its own tab as selected or unselected, so for a known
        // type exactly one tab is bold.
        if (sortType.equals("recommend")) {
            recommendView.getPaint().setFakeBoldText(true);
            recommendView.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
            sortField = "recommend";
            this.sortField = sortField;
            this.sortLabel = getString(R.string.kt_recommend);
        } else {
            recommendView.getPaint().setFakeBoldText(false);
            recommendView.setTextColor(ContextCompat.getColor(getContext(), R.color.kt_99));
        }
        if (sortType.equals("rebate")) {
            chargeView.getPaint().setFakeBoldText(true);
            chargeView.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
            sortField = "rebate";
            this.sortField = sortField;
            this.sortLabel = getString(R.string.kt_high_charge);
            requestSort = "rebate";
        } else {
            chargeView.getPaint().setFakeBoldText(false);
            chargeView.setTextColor(ContextCompat.getColor(getContext(), R.color.kt_99));
        }
        if (sortType.equals("sale")) {
            saleNumView.getPaint().setFakeBoldText(true);
            saleNumView.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
            sortField = "sale";
            this.sortField = sortField;
            this.sortLabel = getString(R.string.kt_high_sale_num);
            requestSort = "sale";
        } else {
            saleNumView.getPaint().setFakeBoldText(false);
            saleNumView.setTextColor(ContextCompat.getColor(getContext(), R.color.kt_99));
        }
        if (sortType.equals("price")) {
            priceView.getPaint().setFakeBoldText(true);
            priceView.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
            // Worked example: coming from recommend, the first price press flips priceAsc from
            // false to true, giving order "asc" and sortField "priceAsc"; a second press gives
            // "desc" and "priceDesc".
            priceAsc = !priceAsc;
            if (priceAsc) {
                priceIcon.setImageDrawable(DrawableUtils.createTintedIcon(getContext(), KtSdk.getInstance().getAuxiliaryColor(), R.drawable.kt_vector_drawable_arrow_low2high));
            } else {
                priceIcon.setImageDrawable(DrawableUtils.createTintedIcon(getContext(), KtSdk.getInstance().getAuxiliaryColor(), R.drawable.kt_vector_drawable_arrow_high2low));
            }
            order = priceAsc ? "asc" : "desc";
            sortField = priceAsc ? "priceAsc" : "priceDesc";
            this.sortField = sortField;
            this.sortLabel = getString(R.string.kt_price);
            requestSort = "price";
        } else {
            priceView.getPaint().setFakeBoldText(false);
            priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.kt_99));
            priceAsc = false;
            priceIcon.setImageResource(R.mipmap.kt_ic_2_arrow_unselected);
        }
        ((GoodsPresenter) presenter).sortOrder = order;
        ((GoodsPresenter) presenter).sortField = requestSort;
        // With requestData the refresh helper is reset and a reload starts; bindViews passes
        // false, so selecting the default tab makes no request.
        if (requestData) {
            refreshHelper.pullToRefreshEnabled = true;
            refreshHelper.reset();
            reloadData();
        }
    }

    // Switches the sort tab and scrolls the app bar up by its full height
    public static void updateSortTabAndScroll(HomeFeedFragment fragment, String sortType) {
        // The sort tab is switched and its reload started before the app bar collapses.
        fragment.updateSortTab(sortType, true);
        if (fragment.appBarLayout != null && fragment.contentContainer != null && fragment.coordinatorLayout != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fragment.appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            // The collapse only happens with AppBarLayout.Behavior; any other behavior leaves the
            // bar as it is.
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                float dis = fragment.appBarLayout.getHeight();
                // A nested pre-scroll with dy equal to the bar's full height, selectLayout as the
                // target and type 0 (touch) lets the behavior take it as an upward drag, which
                // collapses the bar.
                appBarLayoutBehavior.onNestedPreScroll(fragment.coordinatorLayout, fragment.appBarLayout, fragment.selectLayout, 0, (int) dis, new int[]{0, 0}, 0);
            }
        }
    }

    @Override
    public void onItemClick(BaseBannerAdapter adapter, View view, int position) {
        // The clicked position indexes the adapter's own data list.
        GoodsDetailBean bean = (GoodsDetailBean) adapter.data.get(position);
        ActivityNavigator.openGoodsDetail(getContext(), bean.getGoodsId(), bean.getType());
        // The action name carries the item type and the extra is position:goodsId, for example
        // "3:1024" for the fourth item.
        tracker.trackActionWithExtras("goodsItem." + bean.getType(), String.valueOf(position) + ":" + bean.getGoodsId(), null);
    }

    @Override
    public void onDataLoaded(CursorPage<GoodsDetailBean> data, List<GoodsDetailBean> dataList, ApiResponse originResponse) {
        CursorPage page = (CursorPage) data;
        if (recyclerView != null) {
            // The list jumps to the top, and the sort bar hides while the adapter holds no items.
            recyclerView.scrollToPosition(0);
            selectLayout.setVisibility(adapter.data.isEmpty() ? View.GONE : View.VISIBLE);
            // Code 1 is broadcast after each load, and ScrollTopRunnable then runs 500 ms later
            // unless onDestroyView has cleared the handler.
            EventBus.getInstance().post(new CodeDataResult(1));
            if (handler != null) {
                handler.postDelayed(new ScrollTopRunnable(this), 500);
            }
        }
    }

    @Override
    public void refreshList() {
        refreshHelper.pullToRefreshEnabled = true;
        refreshHelper.refresh();
        trackSortTab();
    }

    @Override
    public View createEmptyView(ApiResponse originResponse) {
        View view = super.createEmptyView(originResponse);
        // The retry click is attached only when a response exists; with a null response the empty
        // view gets no listener.
        if (originResponse != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshHelper.pullToRefreshEnabled = true;
                    refreshHelper.refresh();
                }
            });
        }
        return view;
    }

    @Override
    public Presenter<CursorPage<GoodsDetailBean>, GoodsDetailBean> createPresenter() {
        return new GoodsPresenter(getContext());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns stacked vertically; GoodsGridAdapter casts its item layout params to this
        // manager's params type.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public void onScrollStateChanged(int state) {
                // Errors raised by the staggered grid while the scroll state changes are ignored
                try {
                    super.onScrollStateChanged(state);
                } catch (Throwable ignore) {

                }
            }
        };
    }

    @Override
    public BaseBannerAdapter<GoodsDetailBean, QuickViewHolder> createListAdapter() {
        // The tab's sort-type flag decides which side of each cell gets the adapter's vertical
        // margin.
        return new GoodsGridAdapter(homeTab.isShowSortType());
    }

    /**
     * Walks up two parent levels and logs only when the grandparent is a BaseTabFragment with a
     * current tab; the action reads like "homeSortTab.priceAsc.<label>.<channel name>".
     */
    public final void trackSortTab() {
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            Fragment parent = fragment.getParentFragment();
            if (parent instanceof BaseTabFragment) {
                BaseTabFragment tabFragment = (BaseTabFragment) parent;
                ChannelTab channelTab = tabFragment.getCurrentTab();
                if (channelTab != null) {
                    String action = "homeSortTab." + sortField + "." + sortLabel + "." + channelTab.getChannelName();
                    tracker.trackAction(action);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kt_fragment_home_feeds, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops the pending ScrollTopRunnable and any other queued callbacks so none of them
            // runs after the view is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }
}
