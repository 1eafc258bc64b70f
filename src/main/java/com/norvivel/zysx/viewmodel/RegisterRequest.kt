/*
 * Wires a RequestBuilder to post the map to the register endpoint and report each outcome to
 * registerLiveData as an ApiResult.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder

class RegisterRequest(
    private val map: Map<String, String>,
    private val viewModel: UserViewModel
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.loader { ApiManager.apiService.register(map) }
        // Assigning value directly requires these callbacks to run on the main thread, where
        // LiveData allows it.
        requestApi.onSuccess { result ->
            viewModel.registerLiveData.value = ApiResult.Success(result)
        }
        requestApi.onError { exception ->
            viewModel.registerLiveData.value = ApiResult.Error(exception)
        }
    }
}
