/*
 * Wires a RequestBuilder to send the map to updateAddress and store the response data in
 * addressLiveData on success.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder

class UpdateAddressRequest(
    private val map: Map<String, String>,
    private val viewModel: UserViewModel
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.loader { ApiManager.apiService.updateAddress(map) }
        // No error handler is set, and data is stored unwrapped rather than as an ApiResult.
        requestApi.onSuccess { data ->
            viewModel.addressLiveData.value = data
        }
    }
}
