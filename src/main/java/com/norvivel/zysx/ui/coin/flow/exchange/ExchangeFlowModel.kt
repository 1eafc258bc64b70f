/*
 * Supplies pages of exchange records to the feeds base class by calling listExchanges with the
 * page number and the coin id set by ExchangeFlowFragment.
 */
package com.norvivel.zysx.ui.coin.flow.exchange

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.ExchangeRecordBean
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class ExchangeFlowModel : FeedsModel<List<ExchangeRecordBean>, ExchangeRecordBean>() {

    private var coinId = 0

    fun getCoinId(): Int = coinId

    fun setCoinId(coinId: Int) {
        this.coinId = coinId
    }

    override suspend fun getApi(
        method: LoadMethod,
        lazy: Boolean?,
        page: Int,
        pageSize: Int,
        last: ExchangeRecordBean?,
        original: List<ExchangeRecordBean>?
    ): ResponseBean<List<ExchangeRecordBean>> {
        // Only page and coinId reach the request. pageSize, method, lazy, last and original are
        // ignored.
        return ApiManager.instance.apiService.listExchanges(page, coinId)
    }
}
