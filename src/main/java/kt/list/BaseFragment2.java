/*
 * Drives a paged list. onViewCreated runs bindViews, which builds the presenter (once per
 * fragment), adapter, layout manager and scroll listener, then runs onActivityReady and loads the
 * first page if the fragment is visible. The presenter reports each page back through onPage,
 * which fills or extends the adapter and shows or removes the empty view. loaded makes the first
 * load happen once per view, whether onViewCreated or a later setUserVisibleHint triggers it.
 * RefreshView holds paging flags and resets the presenter's page state.
 */
package kt.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.kt.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.shop.bean.ApiResponse;
import app.shop.bean.StateViewConfig;
import kt.adapter.BaseBannerAdapter;
import kt.adapter.QuickViewHolder;
import presenter.Presenter;

/**
 * A list fragment: the subclass gives the presenter that loads pages of P holding items T and the
 * adapter that shows them. The first page loads when the fragment is first shown, further pages as
 * the list reaches its end; an empty or failed first page shows the empty view.
 */
public abstract class BaseFragment2<P, T> extends kt.base.BaseFragment2 implements BaseBannerAdapter.OnItemClickListener, Presenter.Listener<P, T> {

    public Presenter<P, T> presenter;
    public BaseBannerAdapter<T, QuickViewHolder> adapter;
    public RecyclerView recyclerView;
    public ViewGroup listContainer;
    public View emptyView;
    public RefreshView refreshHelper;
    /**
     * Reset to false for each new view, so a recreated view loads again.
     */
    public boolean loaded;

    public abstract Presenter<P, T> createPresenter();

    public abstract BaseBannerAdapter<T, QuickViewHolder> createListAdapter();

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kt_fragment_home_feeds, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loaded = false;
        bindViews();
        onActivityReady();
        if (getUserVisibleHint()) {
            showFirstTime();
        }
    }

    public void bindViews() {
        View view = getView();
        if (presenter == null) {
            presenter = createPresenter();
            // pageType is the first type argument of the direct superclass: for GoodsList extends
            // BaseFragment2<GoodsPage, Goods> it is GoodsPage. A subclass of GoodsList has a
            // non-parameterized superclass, so pageType is left unset.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                presenter.pageType = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        presenter.listener = this;
        // A new adapter is made for each view, while the presenter is kept across views.
        adapter = createListAdapter();
        adapter.itemClickListener = this;
        refreshHelper = new RefreshView();
        listContainer = view.findViewById(R.id.layout_refresh);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the last row is reached; this is checked on
                // every scroll callback, and loadMore is skipped while loadMoreEnabled is false.
                if (refreshHelper.loadMoreEnabled && !view.canScrollVertically(1)) {
                    presenter.loadMore();
                }
            }
        });
    }

    /** Called once the views exist, to take what the fragment needs from its activity. */
    public void onActivityReady() {
    }

    /** Called the first time the fragment is shown after its view was created. */
    public void refreshOnShow() {
        reloadData();
    }

    public void reloadData() {
        presenter.load();
    }

    public final void showFirstTime() {
        if (!loaded && presenter != null) {
            // Set before loading, so a second call from setUserVisibleHint or onViewCreated does
            // nothing.
            loaded = true;
            refreshOnShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With no view yet, the load waits for onViewCreated, which checks the hint itself.
        if (isVisibleToUser && getView() != null) {
            showFirstTime();
        }
    }

    @Override
    public void onPage(P page, List<T> items, boolean first, ApiResponse response) {
        // A page that arrives after the view was destroyed is dropped.
        if (getView() == null) {
            return;
        }
        if (first) {
            // The first page is copied, so the adapter owns its list and later addData calls leave
            // the presenter's list untouched.
            adapter.setData(items == null ? new ArrayList<T>() : new ArrayList<>(items));
        } else if (items != null) {
            adapter.addData(items);
        }
        // At most one empty view is attached, because any earlier one is removed before the empty
        // check.
        if (emptyView != null) {
            listContainer.removeView(emptyView);
            emptyView = null;
        }
        if (adapter.data.isEmpty()) {
            emptyView = createEmptyView(response);
            listContainer.addView(emptyView);
        }
        onDataLoaded(page, items, response);
    }

    public void onDataLoaded(P data, List<T> items, ApiResponse apiResponse) {
    }

    public View createEmptyView(ApiResponse response) {
        StateViewConfig config = createEmptyState(response);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.kt_layout_empty_view, listContainer, false);
        // A failure is a response with a non-zero error code, and the error title is used only
        // when the config has one: code 500 with no error title still shows the empty title.
        boolean failed = response != null && response.getErrCode() != 0;
        ((TextView) view.findViewById(R.id.tv_title)).setText(failed && config.getErrorTitle() != null ? config.getErrorTitle() : config.getEmptyTitle());
        return view;
    }

    public StateViewConfig createEmptyState(ApiResponse response) {
        return new StateViewConfig();
    }

    @Override
    public void onItemClick(BaseBannerAdapter adapter, View view, int position) {
    }

    /** Paging state of the list: reset starts again from the first page, refresh also loads it. */
    public class RefreshView {
        public boolean loadMoreEnabled = true;
        public boolean pullToRefreshEnabled = true;
        public boolean enabled = true;
        public boolean refreshing;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            listContainer.setEnabled(enabled);
        }

        public void setRefreshing(boolean refreshing) {
            this.refreshing = refreshing;
        }

        /**
         * Clears the presenter's last page and page index so the next load starts from page 0; the
         * scroll to the top is skipped when the list is empty.
         */
        public void reset() {
            presenter.lastPage = null;
            presenter.pageIndex = 0;
            if (adapter.getItemCount() > 0) {
                recyclerView.smoothScrollToPosition(0);
            }
        }

        public void refresh() {
            reset();
            // onActivityReady runs again so what the fragment takes from its activity is current
            // before the reload.
            onActivityReady();
            presenter.load();
        }
    }
}
