/*
 * Configures a request builder to create a short-story record from the map and passes the outcome
 * to a suspended coroutine via its continuation.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ArticleBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PointViewModelFinishStoryBlock(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<String?>
) : (RequestBuilder<ArticleBean>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<ArticleBean>) {
        requestApi.api { ApiManager.instance.apiService.createShortStoryRecord(map) }
        // Resumes with the article id, or with null when the success body is null.
        requestApi.onSuccess { continuation.resume(it?.id) }
        // Failure resumes with an empty string instead of throwing.
        requestApi.onError { continuation.resume("") }
    }
}
