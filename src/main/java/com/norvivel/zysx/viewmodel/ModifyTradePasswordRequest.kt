/*
 * Connects the trade-password change steps to a request builder; the call sends the map, and both
 * handlers write to the view model's trade-password LiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.RequestBuilder

class ModifyTradePasswordRequest(
    private val map: Map<String, String>,
    private val viewModel: UserViewModel
) : Function1<RequestBuilder<Any>, Unit> {
    /**
     * This only registers the handlers and does not start the request itself.
     */
    override fun invoke(requestBuilder: RequestBuilder<Any>) {
        requestBuilder.onRequest(ModifyTradePasswordCall(map))
        requestBuilder.onSuccess(ModifyTradePasswordSuccess(viewModel))
        requestBuilder.onError(ModifyTradePasswordError(viewModel))
    }
}
