/*
 * Adapts a cancelCoin3 request, sent with the stored map, to a suspended coroutine that resumes
 * with a plain success flag.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager

private class TransferViewModelCancel2_1(
    private val map: Map<String, Any>,
    private val continuation: kotlinx.coroutines.CancellableContinuation<Boolean>
) : Function1<com.norvivel.zysx.network.RequestBuilder<Any>, Unit> {

    override fun invoke(requestApi: com.norvivel.zysx.network.RequestBuilder<Any>) {
        requestApi.request { ApiManager.apiService.cancelCoin3(map) }
        // The response body is ignored: success resumes with true and error with false, never with
        // null.
        requestApi.onSuccess {
            continuation.resumeWith(Result.success(true))
        }
        requestApi.onError {
            continuation.resumeWith(Result.success(false))
        }
    }
}
