/*
 * Supplies three bill tabs (all, transfer in and transfer out) to the ChannelsFragment base, each
 * backed by a BillFeedsFragment built with its matching type string, and wires the back button to
 * finish the hosting activity. The binding is assigned in onCreateView, before onViewCreated reads
 * it.
 */
package com.norvivel.zysx.ui.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.norvivel.zysx.base.feeds.ChannelsFragment
import com.norvivel.zysx.bean.ChannelBean
import com.norvivel.zysx.databinding.FragmentBillChannelsBinding
import com.norvivel.zysx.ui.bill.feeds.BillFeedsFragment
import com.point.jkyd.R

class BillChannelsFragment : ChannelsFragment() {

	lateinit var binding: FragmentBillChannelsBinding

	/**
	 * List order sets tab order, and each call builds new fragment instances.
	 */
	override fun getChannels(): List<ChannelBean> = listOf(
		ChannelBean(R.string.tab_name_all, BillFeedsFragment.newInstance(BillFeedsFragment.TYPE_ALL)),
		ChannelBean(R.string.tab_name_transfer_in, BillFeedsFragment.newInstance(BillFeedsFragment.TYPE_TRANSFER_IN)),
		ChannelBean(
			R.string.tab_name_transfer_out,
			BillFeedsFragment.newInstance(BillFeedsFragment.TYPE_TRANSFER_OUT)
		)
	)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.ivBack.setOnClickListener { requireActivity().finish() }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
		binding = FragmentBillChannelsBinding.inflate(inflater, container, false)
		return binding.root
	}
}
