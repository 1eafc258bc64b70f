/*
 * Wraps the fetchCoin3Destroy call as a parameterless suspend function whose invoke returns the
 * API's ResponseBean<Coin3DestroyBean> as is.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.Coin3DestroyBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

private class TransferViewModelCoin3Destroy1_1 : suspend () -> ResponseBean<Coin3DestroyBean> {

    override suspend fun invoke(): ResponseBean<Coin3DestroyBean> {
        return ApiManager.apiService.fetchCoin3Destroy()
    }
}
