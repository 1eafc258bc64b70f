/*
 * Wires a RequestBuilder to fetch payee data for key through PayeeInfoCall, then hands successful
 * results to PayeeInfoSuccessHandler along with the view model.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.PayeeBean
import com.norvivel.zysx.network.RequestBuilder

class PayeeInfoRequest(
    val key: String,
    val viewModel: TransferViewModel,
): (RequestBuilder<PayeeBean>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<PayeeBean>) {
        requestApi.request(PayeeInfoCall(key)::invoke)
        requestApi.onSuccess(PayeeInfoSuccessHandler(viewModel)::invoke)
    }
}
