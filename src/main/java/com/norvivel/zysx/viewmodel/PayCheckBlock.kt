/*
 * Sets up a payment check request with the given map and hands success and error to helper
 * functions, together with the coroutine waiting for a Boolean.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

internal class PayCheckBlock(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(responseBeanRequestBuilder: RequestBuilder<Any>) {
        responseBeanRequestBuilder.request { payCheckRequest(map) }
        responseBeanRequestBuilder.onSuccess { payCheckSuccess(continuation, it) }
        responseBeanRequestBuilder.onError { payCheckError(continuation, it) }
    }
}
