/*
 * Sets up a GShop transfer on a request builder, with the call and success handling passed to
 * top-level functions, and an error resumes the waiting coroutine with false.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

class GShopTransferRequest(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) {
    operator fun invoke(requestBuilder: RequestBuilder<Any>) {
        requestBuilder.request { requestGShopTransfer(map) }
        // Success handling gets the shared continuation along with the response data.
        requestBuilder.onSuccess { handleGShopTransferSuccess(continuation, it) }
        requestBuilder.onError(GShopTransferErrorHandler(continuation)::invoke)
    }
}
