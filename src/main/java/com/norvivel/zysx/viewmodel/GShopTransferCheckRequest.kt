/*
 * Sets up a GShop transfer check on a request builder so that its outcome resumes the waiting
 * coroutine, with true on success and false on error.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

class GShopTransferCheckRequest(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) {
    operator fun invoke(requestBuilder: RequestBuilder<Any>) {
        requestBuilder.request(GShopTransferCheckCall(map)::invoke)
        // Both handlers resume the same continuation, and a continuation can be resumed only once.
        requestBuilder.onSuccess(GShopTransferCheckSuccessHandler(continuation)::invoke)
        requestBuilder.onError(GShopTransferCheckErrorHandler(continuation)::invoke)
    }
}
