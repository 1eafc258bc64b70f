/*
 * Configures a RequestBuilder to claim an article reward by id, routing success and error outcomes
 * back into the caller's suspended Boolean continuation.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

internal class ArticleRewardRequester(
    private val id: String,
    private val continuation: CancellableContinuation<Boolean>
) : Function1<RequestBuilder<Any>, Unit> {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.request { getArticleRewardRequest(id) }
        // getArticleRewardSuccess is called right away, and the handler it returns is what gets
        // registered.
        requestApi.onSuccess(getArticleRewardSuccess(continuation))
        requestApi.onError { articleRewardFailure(continuation, it) }
    }
}
