/*
 * Configures a request builder for the forgotten-password call: the map goes to the request, and
 * both outcomes go to the view model.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.RequestBuilder

class ForgetPasswordBlock(
    private val map: Map<String, Any>,
    private val viewModel: UserViewModel
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.request(ForgetPasswordRequest(map))
        requestApi.onSuccess(ForgetPasswordSuccess(viewModel))
        requestApi.onError(ForgetPasswordError(viewModel))
    }
}
