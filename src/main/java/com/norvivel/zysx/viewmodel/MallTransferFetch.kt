/*
 * Suspend function object that runs createMallTransfer with the given map and returns the response
 * unchanged.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class MallTransferFetch(
    val map: Map<String, Any>,
): suspend () -> ResponseBean<Any> {
    override suspend fun invoke(): ResponseBean<Any> {
        return ApiManager.instance.apiService.createMallTransfer(map)
    }
}
