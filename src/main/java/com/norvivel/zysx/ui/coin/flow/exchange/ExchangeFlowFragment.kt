/*
 * Paged list of exchange records for one coin. The coin id comes from the hosting
 * ExchangeFlowActivity and is handed to ExchangeFlowModel. Rows are drawn by ExchangeFlowAdapter
 * on a white refresh layout, with 8dp gaps between rows.
 */
package com.norvivel.zysx.ui.coin.flow.exchange

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.ExchangeRecordBean
import com.norvivel.zysx.widget.LinearItemDecoration
import util.DimenUtils

class ExchangeFlowFragment : FeedsFragment<List<ExchangeRecordBean>, ExchangeRecordBean>() {

    /**
     * Falls back to 0 when the host is not an ExchangeFlowActivity.
     */
    private val coinId by lazy {
        (activity as? ExchangeFlowActivity)?.coinId ?: 0
    }
    val viewModel by lazy {
        // The cast only holds because viewModelClass returns ExchangeFlowModel.
        feedsModel as ExchangeFlowModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setBackgroundColor(Color.WHITE)
        // This top padding spaces the first row from the top, since the decoration only separates
        // rows.
        recyclerView.setPadding(0, DimenUtils.dp2px(8), 0, 0)
        // Only requests made after this call carry the activity's coin id. Any load started
        // earlier sends 0.
        viewModel.setCoinId(coinId)
    }

    override fun createItemDecoration(): LinearItemDecoration {
        return LinearItemDecoration(DimenUtils.dp2px(8))
    }

    override fun createRecyclerViewAdapter(): ExchangeFlowAdapter {
        return ExchangeFlowAdapter()
    }

    override fun viewModelClass(): Class<ExchangeFlowModel> {
        return ExchangeFlowModel::class.java
    }

}
