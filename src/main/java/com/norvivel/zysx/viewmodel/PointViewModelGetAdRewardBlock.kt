/*
 * Configures a request builder that reports completion of the ad video with this id and turns the
 * outcome into a boolean for a suspended coroutine.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PointViewModelGetAdRewardBlock(
    private val id: String,
    private val continuation: CancellableContinuation<Boolean>
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<Any>) {
        requestApi.api { ApiManager.instance.apiService.completeAdVideo(id) }
        // The response body is ignored.
        requestApi.onSuccess { continuation.resume(true) }
        // Failure resumes with false instead of throwing.
        requestApi.onError { continuation.resume(false) }
    }
}
