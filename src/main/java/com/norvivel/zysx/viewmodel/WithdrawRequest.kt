package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result

/**
 * Resumes the continuation with true when the withdraw request succeeds and false when it fails.
 */
class WithdrawRequest(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) : (RequestBuilder<Any>) -> Unit {

    override fun invoke(requestApi: RequestBuilder<Any>) {

        requestApi.request {
            ApiManager.apiService.requestWithdraw(map)
        }

        requestApi.onSuccess {
            continuation.resumeWith(Result.success(true))
        }

        // The failure is folded into false rather than thrown, so the awaiting caller gets no
        // error detail or exception, only false.
        requestApi.onError {
            continuation.resumeWith(Result.success(false))
        }
    }
}
