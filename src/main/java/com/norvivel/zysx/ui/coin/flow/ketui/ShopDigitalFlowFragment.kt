/*
 * Paged list screen for digital shop flows, built on FeedsFragment with ShopDigitalFlowViewModel
 * as the data source and ShopDigitalFlowAdapter for rows. On view creation it copies the coin id
 * from its host activity into the view model.
 */
package com.norvivel.zysx.ui.coin.flow.ketui

import android.os.Bundle
import android.view.View
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.ShopDigitalFlowBean
import com.norvivel.zysx.widget.LinearItemDecoration
import com.point.jkyd.R
import util.ColorUtils
import util.dp

class ShopDigitalFlowFragment : FeedsFragment<List<ShopDigitalFlowBean>, ShopDigitalFlowBean>() {

    /**
     * Falls back to 1 when the host is not ShopDigitalFlowActivity or its bean is null.
     */
    private val coinId by lazy {
        (activity as? ShopDigitalFlowActivity)?.bean?.coin_id ?: 1
    }

    private val viewModel by lazy {
        // Assumes feedsModel was created from viewModelClass(); any other type makes this cast
        // throw ClassCastException.
        feedsModel as ShopDigitalFlowViewModel
    }

    override fun viewModelClass() = ShopDigitalFlowViewModel::class.java
    override fun createRecyclerViewAdapter() = ShopDigitalFlowAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.coinId = coinId
    }

    override fun createItemDecoration(): LinearItemDecoration {
        // Rows are separated by an 8dp divider in the f8 colour.
        return LinearItemDecoration(8.dp, ColorUtils.getFragmentColor(this, R.color.f8))
    }
}
