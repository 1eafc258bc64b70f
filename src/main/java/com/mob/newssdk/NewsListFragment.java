/*
 * Shows one news channel as a pull-to-refresh list driven by NewsListPresenter. onViewCreated
 * builds the channel from the id and name arguments and wires the adapter, the scroll listener and
 * the refresh listener. It then creates the presenter, shows the spinner and asks for the first
 * page. The presenter answers through the view methods below: handleAllNews puts the full item
 * list into the adapter, and the show and hide methods move the spinner, the state text and the
 * tip banner. loadMoreEnabled gates paging; the scroll listener clears it before each request, and
 * only loadMoreFailed or setLoadMoreEnable set it true again.
 */
package com.mob.newssdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mob.newssdk.adapter.NewsAdapter;
import com.mob.newssdk.core.detail.ad.LandingPageActivity;
import com.mob.newssdk.core.detail.article.gallery.YdGalleryActivity;
import com.mob.newssdk.core.detail.article.news.YdNewsActivity;
import com.mob.newssdk.core.detail.article.video.YdVideoActivity;
import com.mob.newssdk.adapter.NewsListAdapter;
import com.mob.newssdk.widget.views.ToastTabView;

import java.util.List;

import app.aditem.AdItemEntry;
import app.list.ListItem;
import app.newslist.NewsChannelView;
import app.newslist.NewsListPresenter;
import app.newslist.NewsListView;
import news.channel.NewsChannel;
import news.data.NewsData;
import news.media.VideoItem;
import news.model.ItemEvent;
import news.picture.PictureNewsItem;

/**
 * The feed of one channel: pull to see newer news, scroll to the end for older ones.
 */
public class NewsListFragment extends Fragment implements NewsListView, NewsChannelView {

    private NewsChannel channel;
    private NewsListPresenter presenter;
    private NewsListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView listView;
    private LinearLayoutManager layoutManager;
    private ToastTabView refreshTip;
    private TextView stateView;
    /**
     * Starts false, so no paging happens until setLoadMoreEnable(true) is called.
     */
    private boolean loadMoreEnabled;

    public static NewsListFragment newInstance(String id, String name) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.news_list_fragment, container, false);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.news_refresh);
        listView = (RecyclerView) root.findViewById(R.id.news_list);
        refreshTip = (ToastTabView) root.findViewById(R.id.news_refresh_tip);
        stateView = (TextView) root.findViewById(R.id.news_state);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        channel = new NewsChannel(requireArguments().getString("id"), requireArguments().getString("name"));
        adapter = new NewsListAdapter(channel.getName());
        adapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemEvent item) {
                // VideoItem and PictureNewsItem get their own detail screens; every other item
                // opens the plain article screen.
                if (item instanceof VideoItem) {
                    YdVideoActivity.start(requireContext(), item);
                } else if (item instanceof PictureNewsItem) {
                    YdGalleryActivity.start(requireContext(), item);
                } else {
                    YdNewsActivity.start(requireContext(), item);
                }
            }

            @Override
            public void onNewsClick(NewsData data) {
                // A NewsData card opens its url in the landing page, with 0 passed as the last
                // argument.
                LandingPageActivity.start(requireActivity(), data, data.url, 0L);
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires only when scrolling down with the last visible row within two of the end:
                // with 20 items, a last visible position of 18 or 19 asks for more, while 17 does
                // not. Clearing the flag first keeps the many scroll events of one gesture from
                // sending duplicate requests.
                if (loadMoreEnabled && dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    loadMoreEnabled = false;
                    presenter.loadMoreNews();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe always passes true, though refreshData does not use its argument.
                refreshData(true);
            }
        });
        // A new presenter is made each time the view is created, and onDestroyView destroys it, so
        // each presenter lasts as long as one view.
        presenter = new NewsListPresenter(this);
        presenter.setChannel(channel);
        onShowLoading();
        presenter.refreshNews();
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * An empty list loads its first page, a filled one the news newer than its top.
     */
    @Override
    public void refreshData(boolean b) {
        // The argument is not used; the choice rests only on whether the presenter already holds
        // items.
        if (presenter.getItems().isEmpty()) {
            presenter.refreshNews();
        } else {
            presenter.loadPreviousNews();
        }
    }

    @Override
    public String getCurrentChannelName() {
        return channel.getName();
    }

    @Override
    public boolean isScrollToTopPosition() {
        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully shown, as with an
        // empty list, so that case also counts as being at the top.
        return layoutManager.findFirstCompletelyVisibleItemPosition() <= 0;
    }

    @Override
    public void scrollToTopPosition() {
        listView.scrollToPosition(0);
    }

    public NewsListAdapter getAdapter() {
        return adapter;
    }

    public NewsListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadMoreFailed() {
        // Re-enabling after a failure lets the next scroll to the end try again.
        loadMoreEnabled = true;
        refreshTip.showTextRes(R.string.news_load_more_failed);
    }

    @Override
    public void noLoadMore() {
        loadMoreEnabled = false;
    }

    @Override
    public void handleAllNews(boolean addTop, List<ListItem> newsItemList) {
        refreshLayout.setRefreshing(false);
        onHideError();
        // The adapter's rows are replaced with the presenter's whole list, not appended; with
        // addTop the list then jumps to the first row so the newest items are in view.
        adapter.setItems(newsItemList);
        if (addTop) {
            scrollToTopPosition();
        }
    }

    @Override
    public void onHideError() {
        stateView.setVisibility(View.GONE);
    }

    @Override
    public void onHideLoading() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * The empty state shows only while nothing is listed; a listed feed stays as it is.
     */
    @Override
    public void onShowEmpty() {
        refreshLayout.setRefreshing(false);
        if (adapter.getItemCount() == 0) {
            stateView.setText(R.string.news_empty);
            stateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowError() {
        onShowError(getString(R.string.news_load_failed));
    }

    @Override
    public void onShowError(String errorMsg) {
        refreshLayout.setRefreshing(false);
        // Rows already shown are not covered by the error text; only the spinner stops.
        if (adapter.getItemCount() == 0) {
            stateView.setText(errorMsg);
            stateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void handleRefreshTab(int result) {
        // A positive count shows the count message filled with that number, e.g. 8; zero or a
        // negative value shows the none-found message.
        refreshTip.showText(result > 0 ? getString(R.string.news_refresh_count, result) : getString(R.string.news_refresh_none));
    }

    @Override
    public void showRefreshTip(String msg) {
        refreshLayout.setRefreshing(false);
        refreshTip.showText(msg);
    }

    @Override
    public void setLoadMoreEnable(boolean b) {
        loadMoreEnabled = b;
    }

    @Override
    public void deprecatedSetRefreshEnable(boolean b) {
        // Turns the pull gesture on or off; a disabled layout ignores pulls.
        refreshLayout.setEnabled(b);
    }

    @Override
    public void removeAdItem(String unitId) {
        // Removes the first AdItemEntry whose ad id equals unitId and stops; AdViewEntry rows and
        // later matches are left, and no match changes nothing.
        for (ListItem item : adapter.getItems()) {
            if (item instanceof AdItemEntry && unitId.equals(((AdItemEntry) item).getAd().getId())) {
                adapter.removeItem(item);
                return;
            }
        }
    }
}
