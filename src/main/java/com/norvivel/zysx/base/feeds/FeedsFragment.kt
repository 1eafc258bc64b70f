/*
 * Runs a pull-to-refresh, load-more list, where a subclass supplies the ViewModel class and the
 * adapter. onViewCreated builds the empty-view settings, the ViewModel, the RecyclerView and the
 * refresh layout, then starts observing feedsLiveData. Pull gestures call a start hook and then
 * the model. Each result comes back through the LiveData and goes to handleRefresh or
 * handleLoadMore by its loadMethod. Those methods update the adapter, stop the layout's animation,
 * decide via isEnableLoadMore whether loading more stays possible, and add or remove the "to the
 * end" footer.
 */
package com.norvivel.zysx.base.feeds

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.EmptyViewBean
import com.norvivel.zysx.bean.FeedsResultBean
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.databinding.LayoutEmptyViewBinding
import com.meishu.sdk.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import util.ColorUtils
import util.DimenUtils

/**
 * Loadmore/refresh feeds
 */
@Suppress("LeakingThis")
abstract class FeedsFragment<T, F> : BaseFragment() {
    /**
     * Obtained in onViewCreated from a ViewModelProvider scoped to this fragment, so repeated
     * lookups of the same class return the same model.
     */
    lateinit var feedsModel: FeedsModel<T, F>
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var layoutManager: RecyclerView.LayoutManager
    lateinit var adapter: BaseQuickAdapter<F, *>
    lateinit var emptyViewBean: EmptyViewBean
    /**
     * Built lazily the first time loading more turns off, then reused. It stays null if
     * createNoMoreDateFooterView returns null.
     */
    var noMoreDateFooterView: View? = null

    /**
     * Calls autoRefresh on refreshLayout, which throws on the lateinit field unless onViewCreated
     * has already run.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        refreshData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must contain the refresh_layout and recycler_view ids that initView looks up.
        return inflater.inflate(com.point.jkyd.R.layout.fragment_feed, container, false)
    }

    abstract fun viewModelClass(): Class<out FeedsModel<T, F>>
    abstract fun createRecyclerViewAdapter(): BaseQuickAdapter<F, *>
    private fun observeLiveData() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view and a recreated view
        // gets one fresh observer instead of duplicates.
        feedsModel.feedsLiveData.observe(viewLifecycleOwner) {
            onPreHandleData(it.loadMethod, it)
            // Any loadMethod other than REFRESH is treated as a load-more result.
            if (it.loadMethod == LoadMethod.REFRESH) {
                handleRefresh(it)
                onRefreshEnd(it)
            } else {
                handleLoadMore(it)
                onLoadMoreEnd(it)
            }
        }
    }

    /**
     * This is a hook to deal with the response from server before handle refresh or loadmore
     */
    open fun onPreHandleData(loadMethod: LoadMethod, resultBean: FeedsResultBean<T, F>) {}


    open fun handleLoadMore(resultBean: FeedsResultBean<T, F>) {
        // On error, only the loading animation stops. Items and the load-more flag stay as they
        // were.
        if (resultBean.apiException != null) {
            refreshLayout.finishLoadMore()
        } else {
            // Appends the new page after the existing items.
            adapter.addData(resultBean.feeds)
            refreshLayout.finishLoadMore()
            //根据服务器返回给数据的判断是否还有可以继续加载
            val enableLoadMore = isEnableLoadMore(resultBean)
            refreshLayout.setEnableLoadMore(enableLoadMore)
            // Runs after addData, because the footer logic checks adapter.data to decide whether
            // anything is shown.
            handleNoMoreDateFooterView(enableLoadMore)
        }
    }


    open fun handleRefresh(resultBean: FeedsResultBean<T, F>) {
        if (resultBean.apiException != null) {
            refreshLayout.finishRefresh()
        } else {
            // Replaces the whole list with a mutable copy of feeds.
            adapter.setNewInstance(resultBean.feeds.toMutableList())
            refreshLayout.finishRefresh()
            val enableLoadMore = isEnableLoadMore(resultBean)
            refreshLayout.setEnableLoadMore(enableLoadMore)
            handleNoMoreDateFooterView(enableLoadMore)
        }
        // Checked on both paths. A failed refresh that still has earlier items keeps them with no
        // empty view, while an empty adapter gets the error or empty view.
        if (adapter.data.isEmpty()) {
            adapter.setEmptyView(getEmptyView(resultBean.apiException))
        }
    }


    /**
     * By default, more data can be loaded while the returned list is at least the minimum size.
     * If the response data implements [HasMoreCheck], its "hasMore" value is used instead.
     */
    @CallSuper
    open fun isEnableLoadMore(resultBean: FeedsResultBean<T, F>): Boolean {
        // A HasMoreCheck result wins even when feeds is empty. Otherwise, with minSize 20, a page
        // of 20 items keeps load-more on, while 12 items turns it off.
        val bean = resultBean.data
        return if (bean is HasMoreCheck) {
            bean.hasMore()
        } else {
            resultBean.feeds.size >= resultBean.minSize
        }
    }


    @CallSuper
    open fun onRefreshEnd(resultBean: FeedsResultBean<T, F>) {
    }

    @CallSuper
    open fun onLoadMoreEnd(resultBean: FeedsResultBean<T, F>) {
    }

    @CallSuper
    open fun onRefreshStart() {
    }

    @CallSuper
    open fun onLoadMoreStart() {
    }

    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        refreshLayout = view.findViewById(com.point.jkyd.R.id.refresh_layout)
    }


    fun getEmptyView(e: ApiException?): View {
        // The fragment root serves only for layout params, since attachToRoot is false. The cast
        // throws if the view is null or is not a ViewGroup.
        val bind = LayoutEmptyViewBinding.inflate(
            layoutInflater, view as ViewGroup, false
        )
        if (e != null) {
            bind.tvContent.text = emptyViewBean.errorText
            // A value of 0 in emptyViewBean means "keep the layout default" for the image, top
            // padding and background.
            if (emptyViewBean.errorImage != 0) {
                bind.ivIcon.setImageResource(emptyViewBean.errorImage)
            }
            // Only the error state is clickable; a tap calls retry, which starts a refresh.
            bind.root.setOnClickListener { retry() }
        } else {
            bind.tvContent.text = emptyViewBean.emptyText
            if (emptyViewBean.emptyImage != 0) {
                bind.ivIcon.setImageResource(emptyViewBean.emptyImage)
            }
            // Clears any listener so the plain empty state does nothing on tap.
            bind.root.setOnClickListener(null)
        }

        if (emptyViewBean.paddingTop != 0) {
            bind.root.gravity = Gravity.CENTER_HORIZONTAL
            bind.root.setPadding(0, emptyViewBean.paddingTop, 0, 0)
        }

        if (emptyViewBean.bgColor != 0) {
            // bgColor is passed as a color resource id and resolved against the current context.
            bind.root.setBackgroundColor(ColorUtils.getColorCompat(requireContext(), emptyViewBean.bgColor))
        }
        return bind.root
    }

    /**
     * empty-view
     */
    open fun createEmptyViewBean(): EmptyViewBean {
        return EmptyViewBean()
    }

    private fun initRecyclerView() {
        layoutManager = createLayoutManager()
        recyclerView.layoutManager = layoutManager
        val itemDecoration = createItemDecoration()
        itemDecoration?.apply {
            recyclerView.addItemDecoration(this)
        }
        // The click lambdas pass this adapter field on to the hooks, not the listener's own
        // adapter argument.
        adapter = createRecyclerViewAdapter()
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            onItemClick(adapter, view, position)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            onChildItemClick(adapter, view, position)
        }
        //为了让emptyView可以显示
        adapter.headerWithEmptyEnable = true
        // Keeps headers and footers visible while the empty view is shown.
        adapter.footerWithEmptyEnable = true
    }


    @CallSuper
    open fun onItemClick(
        adapter: BaseQuickAdapter<F, *>,
        view: View,
        position: Int
    ) {

    }


    @CallSuper
    open fun onChildItemClick(
        adapter: BaseQuickAdapter<F, *>,
        view: View,
        position: Int
    ) {
    }

    open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    private fun initRefreshLayout() {
        refreshLayout.apply {
            // The start hook runs first, then the model loads; the result returns through
            // feedsLiveData.
            setOnRefreshListener {
                onRefreshStart()
                feedsModel.refreshData()
            }
            setOnLoadMoreListener {
                onLoadMoreStart()
                feedsModel.loadMoreData()
            }
            setEnableRefresh(isEnableRefresh())
            // Load-more starts off and is only switched on by a successful result that
            // isEnableLoadMore accepts.
            setEnableLoadMore(false)
        }
    }

    /**
     * refresh
     */
    open fun refreshData() {
        // Plays the refresh animation and fires the OnRefreshListener, so onRefreshStart and
        // feedsModel.refreshData both run.
        refreshLayout.autoRefresh()
    }

    open fun refreshDataWithoutAnimation() {
        // Asks the model directly, so no animation plays and onRefreshStart is not called.
        feedsModel.refreshData()
    }

    /**
     * Whether the RefreshLayout allows users to pull down
     */
    open fun isEnableRefresh(): Boolean {
        return true
    }

    /**
     * empty/error-view refresh
     */
    open fun retry() {
        refreshLayout.autoRefresh()
    }

    fun clearAllData() {
        // Empties the list but does not touch the footer or set an empty view.
        adapter.setNewInstance(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, since getEmptyView reads emptyViewBean.
        emptyViewBean = createEmptyViewBean()
        // The model exists before any refresh listener can call it. The views are found before the
        // RecyclerView and refresh layout are configured, and the observer is attached last.
        feedsModel = ViewModelProvider(this)[viewModelClass()]
        initView(view)
        initRecyclerView()
        initRefreshLayout()
        observeLiveData()
    }


    open fun createNoMoreDateFooterView(): View? {
        return TextView(context).apply {
            text = getString(com.point.jkyd.R.string.to_the_end)
            textSize = 15f
            // Text color comes from a color resource resolved against this fragment.
            setTextColor(ColorUtils.getColor(this@FeedsFragment, com.point.jkyd.R.color._6f))
            setPadding(
                0,
                DimenUtils.dp(11),
                0,
                DimenUtils.dp(11)
            )
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }


    /**
     * Empty list: no footer. More data: remove the footer. No more data: create the footer once,
     * then remove and re-add it so exactly one copy sits at the end.
     */
    private fun handleNoMoreDateFooterView(enableLoadMore: Boolean) {
        //If the current recyclerView has no data, the "To the bottom" prompt is not displayed
        if (adapter.data.isEmpty()) {
            noMoreDateFooterView?.also {
                adapter.removeFooterView(it)
            }
            return
        }
        if (enableLoadMore) {
            //Loading more is possible again, so remove the NoMoreDateFooterView
            noMoreDateFooterView?.also {
                adapter.removeFooterView(it)
            }
        } else {
            //If there is no more data, show the footer view (created only when it is null)
            if (noMoreDateFooterView == null) {
                noMoreDateFooterView = createNoMoreDateFooterView()
            }
            noMoreDateFooterView?.also {
                //Remove first so the footer is not added twice
                adapter.removeFooterView(it)
                adapter.addFooterView(it)
            }
        }
    }

}
