/*
 * Wires a RequestBuilder to call sendSms with the map and report success or failure to smsLiveData
 * as an ApiResult.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder

class SendSmsRequest(
    private val map: Map<String, Any?>,
    private val viewModel: UserViewModel
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.loader { ApiManager.apiService.sendSms(map) }
        requestApi.onSuccess { result ->
            viewModel.smsLiveData.value = ApiResult.Success(result)
        }
        requestApi.onError { exception ->
            viewModel.smsLiveData.value = ApiResult.Error(exception)
        }
    }
}
