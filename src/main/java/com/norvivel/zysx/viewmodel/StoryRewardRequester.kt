/*
 * Configures a RequestBuilder to report a short story as completed by id, resuming the caller's
 * suspended continuation with true on success or false on an error.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

internal class StoryRewardRequester(
    private val id: String,
    private val continuation: CancellableContinuation<Boolean>
) : Function1<RequestBuilder<Any>, Unit> {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.request { storyRewardRequest(id) }
        // Only arrival matters here; the success handler never reads the response.
        requestApi.onSuccess { storyRewardSuccess(continuation, it) }
        requestApi.onError { storyRewardFailure(continuation, it) }
    }
}
