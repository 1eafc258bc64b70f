/*
 * Wires a RequestBuilder to run withdrawBusiness with the map and publishes the outcome to the
 * view model's increaseLimitLiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder

class IncreaseLimitRequest(
    val map: MutableMap<String, Any>,
    val viewModel: TransferViewModel,
): (RequestBuilder<Any>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.request (suspend { ApiManager.instance.apiService.withdrawBusiness(map) })
        requestApi.onSuccess {
            viewModel.increaseLimitLiveData.value = ApiResult.Success(it)
        }
        // Both outcomes go to the same holder, wrapped as ApiResult.Success or ApiResult.Error, so
        // observers branch on the wrapper type.
        requestApi.onError {
            viewModel.increaseLimitLiveData.value = ApiResult.Error(it)
        }
    }
}
