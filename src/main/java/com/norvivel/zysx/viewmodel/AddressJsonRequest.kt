/*
 * Request step for the address fetch; the suspend call returns the service's response wrapper
 * unchanged.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class AddressJsonRequest : suspend () -> ResponseBean<String> {
    override suspend fun invoke(): ResponseBean<String> {
        return ApiManager.apiService.fetchUserPlace()
    }
}
