/*
 * Sends the given parameter map to the API service's GShop transfer check and returns its response
 * unchanged.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class GShopTransferCheckCall(
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ResponseBean<Any> {
        return ApiManager.apiService.checkGShopTransfer(map)
    }
}
