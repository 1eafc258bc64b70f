/*
 * Fetches payee info for the given key from the shared API service and returns the wrapped
 * response as received.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.PayeeBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class PayeeInfoCall(private val key: String) {
    suspend operator fun invoke(): ResponseBean<PayeeBean> {
        return ApiManager.apiService.fetchPayee(key)
    }
}
