/*
 * Wires a RequestBuilder to run convertGsToGss with the map, then resumes a waiting coroutine with
 * true when the request succeeds.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

class GsToGssRequest(
    val map: Map<String, Any>,
    val continuation: CancellableContinuation<Boolean>,
): (RequestBuilder<Any>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.request (suspend { ApiManager.instance.apiService.convertGsToGss(map) })
        requestApi.onSuccess {
            continuation.resumeWith(Result.success(true))
        }
        // Errors resume normally with false, not with an exception, so the suspended caller only
        // ever receives a Boolean.
        requestApi.onError {
            continuation.resumeWith(Result.success(false))
        }
    }
}
