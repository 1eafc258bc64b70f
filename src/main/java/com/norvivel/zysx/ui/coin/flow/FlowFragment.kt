/*
 * Paged list of one coin's transaction records. The coin id comes from the hosting FlowActivity's
 * bean and is handed to FlowViewModel, which uses it for each request. Rows are drawn by
 * FlowAdapter and separated by 8dp gaps in color f8.
 */
package com.norvivel.zysx.ui.coin.flow

import android.os.Bundle
import android.view.View
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.FlowBean
import com.norvivel.zysx.widget.LinearItemDecoration
import com.point.jkyd.R
import util.ColorUtils
import util.DimenUtils

class FlowFragment : FeedsFragment<List<FlowBean>, FlowBean>() {

    /**
     * Falls back to 1 when the host is not a FlowActivity or its bean is null.
     */
    private val coinId by lazy {
        (activity as? FlowActivity)?.bean?.coin_id ?: 1
    }

    private val viewModel by lazy {
        // The cast only holds because viewModelClass returns FlowViewModel, so the base class
        // builds that type.
        feedsModel as FlowViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getApi reads coinId at every call, so only requests made after this line carry this
        // coin. Any load started earlier sends 0.
        viewModel.setCoinId(coinId)
    }

    override fun createItemDecoration(): LinearItemDecoration =
        LinearItemDecoration(
            DimenUtils.dp2px(8),
            ColorUtils.getFragmentColor(this, R.color.f8)
        )

    override fun createRecyclerViewAdapter() = FlowAdapter()

    override fun viewModelClass(): Class<FlowViewModel> = FlowViewModel::class.java
}
