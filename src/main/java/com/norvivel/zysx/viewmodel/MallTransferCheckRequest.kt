/*
 * Lets a coroutine await a mall-transfer check. When invoked with a RequestBuilder, it registers
 * the API call and then success and error callbacks, which resume the held continuation with true
 * or false.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

class MallTransferCheckRequest(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) : (com.norvivel.zysx.network.RequestBuilder<Any>) -> Unit {

    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.request {
            ApiManager.instance.apiService.checkMallTransfer(map)
        }
        requestApi.onSuccess {
            continuation.resumeWith(Result.success(true))
        }
        // A failed check resumes normally with false rather than throwing, so callers only test
        // the Boolean.
        requestApi.onError {
            continuation.resumeWith(Result.success(false))
        }
    }
}
