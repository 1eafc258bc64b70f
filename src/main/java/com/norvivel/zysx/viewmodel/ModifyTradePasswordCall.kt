/*
 * Wraps the trade-password change as a suspend function that sends the stored string map to the
 * API service's update endpoint.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class ModifyTradePasswordCall(
    private val map: Map<String, String>
) : suspend () -> ResponseBean<Any> {
    override suspend fun invoke(): ResponseBean<Any> =
        ApiManager.apiService.updateTradePassword(map)
}
