package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

class GShopTransferRequest(
    private val map: Map<String, Any?>,
    private val continuation: CancellableContinuation<Boolean>
) {
    /**
     * Success and error share one continuation, so exactly one may fire, since a second resume
     * throws.
     */
    operator fun invoke(requestBuilder: RequestBuilder<Any>) {
        requestBuilder.request(GShopTransferCall(map)::invoke)
        requestBuilder.onSuccess(GShopTransferSuccessHandler(continuation)::invoke)
        requestBuilder.onError(GShopTransferErrorHandler(continuation)::invoke)
    }
}
