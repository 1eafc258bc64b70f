/*
 * Suspend function object that fetches custom market info, taking no arguments, and returns the
 * response unchanged.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.PriceInfoBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class PriceInfoFetch: suspend () -> ResponseBean<PriceInfoBean> {
    override suspend fun invoke(): ResponseBean<PriceInfoBean> {
        return ApiManager.instance.apiService.fetchCustomMarketInfo()
    }
}
