/*
 * Shows the packet list on top of the FeedsFragment plumbing, supplying this adapter, the view
 * model, 8dp spacing and no footer. Taps on a row's exchange button open the exchange screen for
 * that row's packet.
 */
package com.norvivel.zysx.ui.packet.category.feeds

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.PacketBean
import com.norvivel.zysx.widget.LinearItemDecoration
import com.point.jkyd.R
import app.route.RouteNavigator
import util.DimenUtils

class DataPacketCategoryFeedsFragment :
    FeedsFragment<List<PacketBean>, PacketBean>() {

    override fun onChildItemClick(adapter: BaseQuickAdapter<PacketBean, out BaseViewHolder>, view: View, position: Int) {
        super.onChildItemClick(adapter, view, position)
        // The item is read by adapter position before the view id is checked, so the position must
        // be valid for any child view that is clicked.
        val item = adapter.data[position]
        if (view.id == R.id.btn_exchange) {
            RouteNavigator.openDataPacketExchange(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds an 8dp top padding above the first row, matching the 8dp gap the item decoration
        // puts between rows.
        recyclerView.setPadding(0, DimenUtils.dp(8), 0, 0)
    }

    override fun createItemDecoration(): LinearItemDecoration {
        return LinearItemDecoration(DimenUtils.dp(8))
    }

    override fun createRecyclerViewAdapter(): DataPacketCategoryAdapter {
        return DataPacketCategoryAdapter()
    }

    override fun viewModelClass(): Class<DataPacketCategoryViewModel> {
        return DataPacketCategoryViewModel::class.java
    }

    /**
     * Returns null, so no end-of-list footer view is supplied to the feed.
     */
    override fun createNoMoreDateFooterView(): View? {
        return null
    }

}
