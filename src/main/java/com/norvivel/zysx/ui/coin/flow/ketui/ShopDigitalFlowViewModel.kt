/*
 * Supplies each page of digital shop flow records to the FeedsModel paging logic by calling the
 * API with the requested offset and limit.
 */
package com.norvivel.zysx.ui.coin.flow.ketui

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.ShopDigitalFlowBean
import com.norvivel.zysx.network.ApiManager

class ShopDigitalFlowViewModel : FeedsModel<List<ShopDigitalFlowBean>, ShopDigitalFlowBean>() {

    /**
     * Stays 0 until ShopDigitalFlowFragment assigns it in onViewCreated.
     */
    var coinId: Int = 0

    override suspend fun getApi(
        method: LoadMethod,
        isBackground: Boolean?,
        offset: Int,
        limit: Int,
        item: ShopDigitalFlowBean?,
        items: List<ShopDigitalFlowBean>?
    ): ResponseBean<List<ShopDigitalFlowBean>> {
        return ApiManager.apiService.listDigitalShopFlows(offset, limit)
    }
}
