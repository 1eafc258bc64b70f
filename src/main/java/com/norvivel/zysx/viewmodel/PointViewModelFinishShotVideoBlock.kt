/*
 * Configures a request builder to create a short-video record from the given map, then hands the
 * outcome to a waiting coroutine through its continuation.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ShortVideoBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PointViewModelFinishShotVideoBlock(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<String?>
) : (RequestBuilder<ShortVideoBean>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<ShortVideoBean>) {
        requestApi.api { ApiManager.instance.apiService.createShortVideoRecord(map) }
        // A success whose body is null resumes with null rather than an id.
        requestApi.onSuccess { continuation.resume(it?.id) }
        // Failure resumes normally with an empty string instead of throwing.
        requestApi.onError { continuation.resume("") }
    }
}
