/*
 * Lists the records of one packet through DataPacketRecordViewModel. newInstance stores packetId
 * in the fragment arguments, which survive recreation. The lazy packetId reads it back, defaulting
 * to 1 when it is missing, and onViewCreated copies it into the view model.
 */
package com.norvivel.zysx.ui.packet.record

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.PacketRecordBean
import com.norvivel.zysx.widget.LinearItemDecoration
import util.DimenUtils

class DataPacketRecordFeedsFragment : FeedsFragment<List<PacketRecordBean>, PacketRecordBean>() {
    companion object {
        fun newInstance(packetId: Int) = DataPacketRecordFeedsFragment().apply {
            arguments = bundleOf("packetId" to packetId)
        }
    }

    private val packetId: Int by lazy { arguments?.getInt("packetId", 1) ?: 1 }
    val viewModel: DataPacketRecordViewModel by lazy {
        feedsModel as DataPacketRecordViewModel
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // 设置列表上间距
        recyclerView.setPadding(0, DimenUtils.dpToPx(10), 0, 0)

        // getApi sends whatever packetId holds, so this value must be in place before a load asks
        // for records.
        viewModel.packetId = packetId
    }

    override fun createItemDecoration() = LinearItemDecoration(DimenUtils.dpToPx(10))

    override fun createRecyclerViewAdapter() = DataPacketRecordAdapter()

    override fun viewModelClass() = DataPacketRecordViewModel::class.java
}
