/*
 * Fetches the daily limit for the given type from the shared API service and returns the raw
 * wrapped response.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.DailyLimitBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class DailyLimitCall(private val type: String) {
    suspend fun invoke(): ResponseBean<DailyLimitBean> {
        return ApiManager.apiService.fetchDailyLimit(type)
    }
}
