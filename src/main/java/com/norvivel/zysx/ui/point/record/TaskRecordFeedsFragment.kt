/*
 * Lists one type's task records and lets the user collect their rewards. The type comes from the
 * fragment arguments and goes to the adapter when it is created and to TaskRecordViewModel in
 * onViewCreated for paging requests. Tapping a row's collect button sends the matching
 * PointViewModel reward request; on success the row is marked collected and redrawn.
 */
package com.norvivel.zysx.ui.point.record

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.TaskRecordBean
import com.norvivel.zysx.viewmodel.PointViewModel
import com.norvivel.zysx.widget.LinearItemDecoration
import com.point.jkyd.R

import kotlinx.coroutines.launch

import util.ColorUtils

class TaskRecordFeedsFragment : FeedsFragment<List<TaskRecordBean>, TaskRecordBean>() {

    companion object {
        fun newInstance(type: String): TaskRecordFeedsFragment = TaskRecordFeedsFragment().apply {
            arguments = bundleOf("type" to type)
        }
    }

    private val pointViewModel: PointViewModel by viewModels()

    /**
     * Missing arguments give an empty string, which matches no reward request.
     */
    val type: String by lazy { arguments?.getString("type", "") ?: "" }

    override fun viewModelClass(): Class<TaskRecordViewModel> = TaskRecordViewModel::class.java

    /**
     * The cast holds only while the base class's feedsModel is a TaskRecordViewModel, the class
     * that viewModelClass() names.
     */
    val viewModel: TaskRecordViewModel by lazy { feedsModel as TaskRecordViewModel }

    private fun getReward(position: Int) {
        // The row object is taken before the request starts, so a successful result updates that
        // same instance. The position is reused for the redraw.
        val taskRecord = adapter.data[position]
        val id = taskRecord.id
        lifecycleScope.launch {
            // Unknown types send no request and leave the row unchanged.
            val result = when(type) {
                "1" -> pointViewModel.getAdReward(id)
                "3" -> pointViewModel.getShortVideoReward(id)
                "4" -> pointViewModel.getArticleReward(id)
                "5" -> pointViewModel.getStoryReward(id)
                else -> false
            }
            if (result) {
                // Status 3: reward collected
                taskRecord.status = 3
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onChildItemClick(
        adapter: BaseQuickAdapter<TaskRecordBean, out BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onChildItemClick(adapter, view, position)
        when (view.id) {
            R.id.btn_get -> getReward(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model sends this type as the record type in every page request.
        viewModel.type = type
    }

    override fun createItemDecoration(): LinearItemDecoration =
        LinearItemDecoration(1, ColorUtils.getFragmentColor(this, R.color.f5))

    override fun createRecyclerViewAdapter(): TaskRecordAdapter = TaskRecordAdapter(type)

}
