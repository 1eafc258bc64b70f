/*
 * Loads transfer records for WithdrawFlowFragment, choosing the API endpoint from the type string
 * the fragment assigns after view creation.
 */
package com.norvivel.zysx.ui.coin.flow.withdraw

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.WithdrawRecordBean
import com.norvivel.zysx.network.ApiManager

class WithdrawFlowModel : FeedsModel<List<WithdrawRecordBean>, WithdrawRecordBean>() {

    var type: String = ""

    override suspend fun getApi(
        method: LoadMethod,
        isBackground: Boolean?,
        offset: Int,
        limit: Int,
        item: WithdrawRecordBean?,
        items: List<WithdrawRecordBean>?
    ): ResponseBean<List<WithdrawRecordBean>> {
        // "g_shop" and "mall" select their own transfer lists; any other value, including empty,
        // falls to listWithdraws. Only offset is sent on each request.
        return when (type) {
            "g_shop" -> ApiManager.apiService.listGShopTransfers(offset)
            "mall" -> ApiManager.apiService.listMallTransfers(offset)
            else -> ApiManager.apiService.listWithdraws(offset)
        }
    }
}
