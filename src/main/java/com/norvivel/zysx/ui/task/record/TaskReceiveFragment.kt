/*
 * Shows the received-records list under a clickable header that opens the data packet category.
 * The fragment does not load data itself. It observes the records LiveData held by the host
 * TaskCenterActivity and replaces the adapter's list with each non-null value, so the host must
 * publish that data.
 */
package com.norvivel.zysx.ui.task.record

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.EmptyViewBean
import com.norvivel.zysx.bean.TaskReceiveFeedsBean
import com.norvivel.zysx.databinding.LayoutHeaderTaskCenterBinding
import com.norvivel.zysx.ui.task.TaskCenterActivity
import com.norvivel.zysx.widget.LinearItemDecoration
import com.point.jkyd.R
import util.ColorUtils
import util.DimenUtils
import app.route.RouteNavigator

class TaskReceiveFragment : FeedsFragment<List<TaskReceiveFeedsBean>, TaskReceiveFeedsBean>() {
    override fun createEmptyViewBean(): EmptyViewBean {
        return EmptyViewBean(paddingTop = DimenUtils.dp2px(70))
    }

    override fun isEnableRefresh(): Boolean {
        return false
    }

    /**
     * Left empty so the base class starts no fetch of its own, and data arrives only through
     * observeLiveData.
     */
    override fun lazyLoad() {}

    override fun createRecyclerViewAdapter(): TaskReceiveAdapter {
        return TaskReceiveAdapter()
    }

    override fun createItemDecoration(): LinearItemDecoration {
        return LinearItemDecoration(1, ColorUtils.getColor(this, R.color.ee), DimenUtils.dp2px(10))
    }

    override fun viewModelClass(): Class<TaskReceiveViewModel> {
        return TaskReceiveViewModel::class.java
    }

    /**
     * The cast on requireActivity requires the host to be TaskCenterActivity; any other host
     * throws ClassCastException.
     */
    private fun observeLiveData() {
        (requireActivity() as TaskCenterActivity).recordsLiveData.observe(viewLifecycleOwner) { values: List<TaskReceiveFeedsBean>? ->
            if (values == null) {
                return@observe
            }
            adapter.setNewInstance(values.toMutableList())
            // Load-more is offered only when at least 10 records came back, so a result of 9
            // records disables it.
            refreshLayout.setEnableLoadMore(values.size >= 10)
            // This check runs after setNewInstance, so the empty view reflects the list just set.
            if (adapter.data.isEmpty()) {
                adapter.setEmptyView(getEmptyView(null))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = LayoutHeaderTaskCenterBinding.inflate(layoutInflater, view as ViewGroup?, false)
        binding.root.setOnClickListener {
            RouteNavigator.openDataPacketCategory()
        }
        adapter.addHeaderView(binding.root)
        observeLiveData()
    }
}
