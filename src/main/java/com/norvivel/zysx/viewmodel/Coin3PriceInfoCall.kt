/*
 * Fetches the coin3 price info from the shared API service and returns the wrapped response
 * unchanged.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.Coin3PriceInfoBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class Coin3PriceInfoCall {
    suspend operator fun invoke(): ResponseBean<Coin3PriceInfoBean> {
        return ApiManager.apiService.fetchCoin3Info()
    }
}
