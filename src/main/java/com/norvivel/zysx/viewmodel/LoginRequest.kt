/*
 * Connects the three login steps to a request builder: LoginCall sends the map, then LoginSuccess
 * or LoginError writes the outcome to the same view model.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.LoginBean
import com.norvivel.zysx.network.RequestBuilder

class LoginRequest(
    private val map: Map<String, Any>,
    private val viewModel: UserViewModel
) : Function1<RequestBuilder<LoginBean>, Unit> {
    /**
     * This only registers the three pieces and does not start the call itself.
     */
    override fun invoke(requestBuilder: RequestBuilder<LoginBean>) {
        requestBuilder.onRequest(LoginCall(map))
        requestBuilder.onSuccess(LoginSuccess(viewModel))
        requestBuilder.onError(LoginError(viewModel))
    }
}
