/*
 * Lists the current user's fans through the FeedsFragment base. It keeps the last refreshed list
 * so it can filter by phone number locally, without another request.
 */
package com.norvivel.zysx.ui.league.fans

import android.view.View
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.FansBean
import com.norvivel.zysx.bean.FeedsResultBean
import com.norvivel.zysx.widget.LinearItemDecoration
import util.DimenUtils

class LeagueFeedsFragment : FeedsFragment<List<FansBean>, FansBean>() {

    var data: List<FansBean> ?= null

    /**
     * Matches substrings of mobile, so a number of "138" keeps a fan with 13812345678. Before any
     * refresh finishes, data is null and null is passed to the adapter.
     */
    fun filter(number: String) {

        val tmpList = data?.filter { it.mobile.contains(number) }
        adapter.setNewInstance(tmpList?.toMutableList())
    }

    override fun onRefreshEnd(resultBean: FeedsResultBean<List<FansBean>, FansBean>) {
        super.onRefreshEnd(resultBean)

        // The list is stored after the base class handles the refresh, and later filters search
        // it.
        data = resultBean.feeds
    }

    override fun viewModelClass(): Class<LeagueViewModel> {
        return LeagueViewModel::class.java
    }

    override fun createRecyclerViewAdapter(): LeagueAdapter {
        return LeagueAdapter()
    }

    override fun createItemDecoration(): LinearItemDecoration {
        return LinearItemDecoration(DimenUtils.dp(10))
    }

    override fun createNoMoreDateFooterView(): View? {
        return null
    }

    override fun isEnableLoadMore(resultBean: FeedsResultBean<List<FansBean>, FansBean>): Boolean {
        return false
    }

}
