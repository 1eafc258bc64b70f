/*
 * Supplies pages of FlowBean records to the feeds base class by calling listFlows with the page
 * number and the coin id set by FlowFragment.
 */
package com.norvivel.zysx.ui.coin.flow

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.FlowBean
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class FlowViewModel : FeedsModel<List<FlowBean>, FlowBean>() {

    private var coinId: Int = 0

    fun getCoinId(): Int = coinId

    fun setCoinId(coinId: Int) {
        this.coinId = coinId
    }

    override suspend fun getApi(
        method: LoadMethod,
        lazy: Boolean?,
        page: Int,
        pageSize: Int,
        last: FlowBean?,
        original: List<FlowBean>?
    ): ResponseBean<List<FlowBean>> {
        // Only page and coinId reach the request. pageSize, method, lazy, last and original are
        // ignored.
        return ApiManager.instance.apiService.listFlows(page, coinId)
    }
}
