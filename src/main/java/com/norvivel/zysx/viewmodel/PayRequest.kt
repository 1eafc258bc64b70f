/*
 * Lets a coroutine await payment of a collection order. When invoked with a RequestBuilder, it
 * registers the pay call and then callbacks that resume the held continuation.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

class PayRequest(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) : (com.norvivel.zysx.network.RequestBuilder<Any>) -> Unit {

    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.request {
            ApiManager.instance.apiService.payCollectionOrder(map)
        }
        requestApi.onSuccess {
            continuation.resumeWith(Result.success(true))
        }
        requestApi.onError {
            // A payment error resumes with false instead of an exception, so the caller only sees
            // a Boolean outcome.
            continuation.resumeWith(Result.success(false))
        }
    }
}
