/*
 * Shows today's task totals as a three-column grid of nine data packet tiles under a header that
 * opens the data packet category. initView fills the grid with zero counts right away.
 * observeLiveData then replaces those with each non-null value from the shared TodayTaskHolder,
 * passing it through convert.
 */
package com.norvivel.zysx.ui.task.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.TodayTaskBean
import com.norvivel.zysx.bean.TodayTaskFeedsBean
import com.norvivel.zysx.databinding.FragmentTodayTaskBinding
import com.norvivel.zysx.databinding.LayoutHeaderTaskCenterBinding
import com.norvivel.zysx.manager.TodayTaskHolder
import com.norvivel.zysx.widget.GridItemDecoration
import com.point.jkyd.R
import util.DimenUtils
import app.route.RouteNavigator

class TodayTaskFragment : BaseFragment() {
    lateinit var binding: FragmentTodayTaskBinding

    /**
     * Created once per fragment instance, so the adapter outlives view recreation and keeps any
     * header added earlier.
     */
    val adapter: TodayTaskAdapter by lazy { TodayTaskAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RecyclerView {
        binding = FragmentTodayTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Always builds nine tiles in a fixed order, each pairing an icon with one packet count. A
     * null value or null field gives 0, so convert(null) yields nine zero tiles, and a packet3 of
     * 4 shows 4 on the third tile.
     */
    private fun convert(value: TodayTaskBean?): MutableList<TodayTaskFeedsBean> {
        return arrayListOf<TodayTaskFeedsBean>().apply {
            add(TodayTaskFeedsBean(R.mipmap.ic_data_1, value?.packet1 ?: 0, "\u65b0\u624b\u6570\u636e\u5305"))
            add(TodayTaskFeedsBean(R.mipmap.ic_data_2, value?.packet2 ?: 0, "\u8fdb\u9636\u6570\u636e\u5305"))
            add(TodayTaskFeedsBean(R.mipmap.ic_data_3, value?.packet3 ?: 0, "\u4f4e\u7ea7\u6570\u636e\u5305"))
            add(TodayTaskFeedsBean(R.mipmap.ic_data_4, value?.packet4 ?: 0, "\u542f\u8499\u6570\u636e\u5305"))
            add(TodayTaskFeedsBean(R.mipmap.ic_data_5, value?.packet5 ?: 0, "\u4e2d\u7ea7\u6570\u636e\u5305"))
            add(TodayTaskFeedsBean(R.mipmap.ic_data_6, value?.packet6 ?: 0, "\u5927\u5e08\u6570\u636e\u5305"))
            add(TodayTaskFeedsBean(R.mipmap.ic_data_7, value?.packet7 ?: 0, "\u9ad8\u7ea7\u6570\u636e\u5305"))
            add(TodayTaskFeedsBean(R.mipmap.ic_data_8, value?.packet8 ?: 0, "\u81f3\u5c0a\u6570\u636e\u5305"))
            add(TodayTaskFeedsBean(R.mipmap.ic_data_9, value?.packet9 ?: 0, "\u8d85\u7ea7\u81f3\u5c0a\u6570\u636e\u5305"))
        }
    }

    private fun initView() {
        // Three columns lay the nine tiles out as three rows of three.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(GridItemDecoration(DimenUtils.dp2px(10)))
        binding.recyclerView.adapter = adapter
        // view is non-null here because initView runs from onViewCreated, after onCreateView has
        // returned the root.
        val headerBinding = LayoutHeaderTaskCenterBinding.inflate(layoutInflater, view as ViewGroup, false)
        headerBinding.root.setOnClickListener {
            RouteNavigator.openDataPacketCategory()
        }
        // Clearing first stops the long-lived adapter from gaining a second header when the view
        // is recreated.
        adapter.removeAllHeaderView()
        adapter.addHeaderView(headerBinding.root)
        adapter.setNewInstance(convert(null))
    }

    private fun observeLiveData() {
        TodayTaskHolder.todayTaskLiveData.observe(viewLifecycleOwner) {
            // Null values are skipped, so the grid keeps its last counts until a real value
            // arrives.
            if (it == null) {
                return@observe
            }
            adapter.setNewInstance(convert(it))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeLiveData()
    }
}
