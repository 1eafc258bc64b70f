/*
 * Shows the point list using the base feeds fragment, which builds the view model from
 * viewModelClass and the adapter from createRecyclerViewAdapter. Load-more and the end-of-list
 * footer are turned off, because the whole list comes from one request. A tap records its index in
 * the view model and opens the coin screen. Event code 5 triggers a silent refresh, which reruns
 * getApi, and getApi uses the recorded index to post the bean again.
 */
package com.norvivel.zysx.ui.league.point

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.PointBean
import app.route.RouteNavigator
import util.dp

@BindEventBus
class LeaguePointFeedsFragment : FeedsFragment<List<PointBean>, PointBean>() {

    /**
     * The cast holds only because viewModelClass returns LeaguePointViewModel; lazy defers it
     * until the base class has created feedsModel.
     */
    private val viewModel: LeaguePointViewModel by lazy {
        feedsModel as LeaguePointViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshLayout.setEnableLoadMore(false)

        recyclerView.setBackgroundColor(Color.WHITE)
        recyclerView.setPadding(0, dp(10), 0, 0)
    }

    override fun createRecyclerViewAdapter(): LeaguePointAdapter {
        return LeaguePointAdapter()
    }

    override fun createNoMoreDateFooterView(): View? {
        return null
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<PointBean, *>,
        view: View,
        position: Int
    ) {
        super.onItemClick(adapter, view, position)
        // Stored so the next refresh can post the bean found at this same index in the reloaded
        // list.
        viewModel.position = position
        val bean = adapter.data[position]
        RouteNavigator.openCoin(bean)
    }

    override fun viewModelClass(): Class<LeaguePointViewModel> {
        return LeaguePointViewModel::class.java
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        // Only code 5 adds behaviour here; every other event is left to the base handler.
        if (eventBean.code == 5) {
            refreshDataWithoutAnimation()
        }
    }
}
