/*
 * Works like the exchange bridge but calls freezeCoin3: the builder sends the stored map, and its
 * success and error handlers resume the waiting continuation.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Resumes the continuation with whether the freeze request succeeded.
private class FreezeRequestLambda(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.request {
            ApiManager.instance.apiService.freezeCoin3(
                map
            )
        }
        // A continuation may be resumed only once, so at most one of these handlers may fire.
        requestApi.onSuccess {
            continuation.resume(true)
        }
        requestApi.onError {
            continuation.resume(false)
        }
    }
}
