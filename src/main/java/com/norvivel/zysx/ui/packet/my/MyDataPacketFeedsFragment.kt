/*
 * Shows the nine data packet counts as a single non-paging list and opens a packet's record screen
 * when a row is tapped. On view creation it hands the current TodayTaskHolder value to
 * MyDataPacketViewModel so the first load can reuse it. It also observes that LiveData and
 * replaces the adapter rows whenever a non-null task bean arrives. An event bus event with code 3
 * marks the list to refresh on the next resume.
 */
package com.norvivel.zysx.ui.packet.my

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvivel.app.utils.PacketHelper
import com.norvivel.zysx.annotation.BindEventBus
import app.route.RouteNavigator
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.FeedsResultBean
import com.norvivel.zysx.bean.MyPacketDataBean
import com.norvivel.zysx.manager.TodayTaskHolder
import com.norvivel.zysx.widget.LinearItemDecoration
import util.DimenUtils

@BindEventBus
class MyDataPacketFeedsFragment : FeedsFragment<List<MyPacketDataBean>, MyPacketDataBean>() {
    private val viewModel: MyDataPacketViewModel by lazy {
        feedsModel as MyDataPacketViewModel
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        if (eventBean.code == 3) {
            isRefreshWhenResume = true
        }
    }

    override fun lazyLoad() {
        refreshDataWithoutAnimation()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<MyPacketDataBean, *>,
        view: View,
        position: Int
    ) {
        super.onItemClick(adapter, view, position)
        // The bean is read from the adapter's own data at the tapped position, so the id and name
        // match the row shown.
        val bean = adapter.data[position] as MyPacketDataBean
        RouteNavigator.openDataPacketRecord(
            bean.packetId,
            PacketHelper.getPacketName(bean.packetId)
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This must be set before the first load, because getApi serves this bean once and then
        // clears it.
        viewModel.initTaskBean = TodayTaskHolder.todayTaskLiveData.value
        recyclerView.setPadding(0, DimenUtils.dpToPx(8), 0, 0)
        TodayTaskHolder.todayTaskLiveData.observe(viewLifecycleOwner) { bean ->
            if (bean != null) {
                // A null value is skipped, so the rows already shown stay in place.
                adapter.setNewInstance(viewModel.convert(bean).toMutableList())
            }
        }
    }

    override fun createItemDecoration(): LinearItemDecoration {
        return LinearItemDecoration(DimenUtils.dpToPx(8))
    }

    override fun createRecyclerViewAdapter(): MyDataPacketAdapter {
        return MyDataPacketAdapter()
    }

    override fun createNoMoreDateFooterView(): View? {
        return null
    }

    /**
     * Load more is off for every result, since one response already gives all nine packets.
     */
    override fun isEnableLoadMore(resultBean: FeedsResultBean<List<MyPacketDataBean>, MyPacketDataBean>): Boolean {
        return false
    }

    override fun viewModelClass(): Class<MyDataPacketViewModel> {
        return MyDataPacketViewModel::class.java
    }
}
