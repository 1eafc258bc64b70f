/*
 * Lets a coroutine await creation of a mall transfer. When invoked with a RequestBuilder, it
 * registers the create call and then callbacks that resume the single held continuation.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

class MallTransferRequest(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) : (com.norvivel.zysx.network.RequestBuilder<Any>) -> Unit {

    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.request {
            ApiManager.instance.apiService.createMallTransfer(map)
        }
        requestApi.onSuccess {
            continuation.resumeWith(Result.success(true))
        }
        requestApi.onError {
            // An error becomes a false result instead of an exception, so the suspended caller
            // always gets a Boolean back.
            continuation.resumeWith(Result.success(false))
        }
    }
}
