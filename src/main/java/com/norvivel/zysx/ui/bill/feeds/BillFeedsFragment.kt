/*
 * Lists one type of bill order for a tab. newInstance stores the type in arguments, and the lazy
 * type reads it back. onViewCreated then copies it, along with the host BillActivity's isBusiness
 * flag, into the BillViewModel named by viewModelClass.
 */
package com.norvivel.zysx.ui.bill.feeds

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.OrderBean
import com.norvivel.zysx.ui.bill.BillActivity
import com.norvivel.zysx.widget.LinearItemDecoration
import util.DimenUtils

class BillFeedsFragment : FeedsFragment<List<OrderBean>, OrderBean>() {

	companion object {
		/**
		 * These strings are passed to the API as the list type.
		 */
		const val TYPE_ALL = "all"
		const val TYPE_TRANSFER_IN = "payee"
		const val TYPE_TRANSFER_OUT = "payer"
		fun newInstance(type: String): BillFeedsFragment {
			return BillFeedsFragment().apply {
				arguments = bundleOf("type" to type)
			}
		}
	}

	/**
	 * Empty string when arguments or the key is missing.
	 */
	val type by lazy { arguments?.getString("type", "") ?: "" }

	override fun viewModelClass(): Class<BillViewModel> {
		return BillViewModel::class.java
	}

	override fun createRecyclerViewAdapter(): BillAdapter {
		return BillAdapter()
	}

	val viewModel by lazy {
		feedsModel as BillViewModel
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		recyclerView.setBackgroundColor(Color.WHITE)
		recyclerView.setPadding(DimenUtils.dp(10), DimenUtils.dp(10), DimenUtils.dp(10), 0)
		// Requires the host to be a BillActivity; any other host throws ClassCastException.
		viewModel.isBusiness = (requireActivity() as BillActivity).isBusiness
		viewModel.type = type
	}

	override fun createItemDecoration(): LinearItemDecoration {
		return LinearItemDecoration(DimenUtils.dp(10))
	}
}
