package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

/**
 * Passes the map unchanged to the password reset endpoint.
 */
class ForgetPasswordRequest(
    private val map: Map<String, Any>
) : suspend () -> ResponseBean<Any> {
    override suspend fun invoke(): ResponseBean<Any> =
        ApiManager.apiService.resetPassword(map)
}
