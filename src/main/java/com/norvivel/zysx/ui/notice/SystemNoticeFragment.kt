/*
 * Shows the system notice list through the shared FeedsFragment machinery. It supplies the row
 * adapter, a one-column divider and SystemNoticeViewModel for loading. A row tap becomes
 * navigation to that notice's detail screen by its id.
 */
package com.norvivel.zysx.ui.notice

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.FeedsResultBean
import com.norvivel.zysx.bean.SystemNoticeBean
import com.norvivel.zysx.widget.LinearItemDecoration
import com.point.jkyd.R
import app.route.RouteNavigator
import util.getColorInt

class SystemNoticeFragment :
    FeedsFragment<
            List<SystemNoticeBean>,
            SystemNoticeBean
            >() {

    override fun onItemClick(
        adapter: BaseQuickAdapter<SystemNoticeBean, out BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The base handling runs first. The tapped item is then read from the adapter's data at
        // the same position.
        super.onItemClick(adapter, view, position)
        val item = adapter.data[position]
        RouteNavigator.openSystemNoticeDetail(item.id)
    }

    override fun createItemDecoration(): LinearItemDecoration {
        // One span means a single column, with dividers between rows in the _6f color resource.
        return LinearItemDecoration(
            span = 1,
            dividerColor = getColorInt(R.color._6f)
        )
    }

    override fun createRecyclerViewAdapter(): SystemNoticeAdapter {
        return SystemNoticeAdapter()
    }

    // The view model fetches the whole list for any page, so there is never more to load.
    override fun isEnableLoadMore(resultBean: FeedsResultBean<List<SystemNoticeBean>, SystemNoticeBean>): Boolean = false

    override fun viewModelClass(): Class<SystemNoticeViewModel> {
        return SystemNoticeViewModel::class.java
    }
}
