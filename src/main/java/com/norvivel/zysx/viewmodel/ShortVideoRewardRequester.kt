/*
 * Configures a RequestBuilder to report a short video as completed by id, resuming the caller's
 * suspended continuation with true on success or false on an error.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

internal class ShortVideoRewardRequester(
    private val id: String,
    private val continuation: CancellableContinuation<Boolean>
) : Function1<RequestBuilder<Any>, Unit> {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.request { shortVideoRewardRequest(id) }
        // The response body is handed on, but the success handler ignores it.
        requestApi.onSuccess { shortVideoRewardSuccess(continuation, it) }
        requestApi.onError { shortVideoRewardFailure(continuation, it) }
    }
}
