/*
 * Sets up a request builder for the daily limit: the call fetches with the stored type, and
 * success stores the result in the view model.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.DailyLimitBean
import com.norvivel.zysx.network.RequestBuilder

class DailyLimitRequest(
    private val type: String,
    private val viewModel: TransferViewModel
) {
    operator fun invoke(requestBuilder: RequestBuilder<DailyLimitBean>) {
        requestBuilder.request(DailyLimitCall(type)::invoke)
        requestBuilder.onSuccess(DailyLimitSuccessHandler(viewModel)::invoke)
    }
}
