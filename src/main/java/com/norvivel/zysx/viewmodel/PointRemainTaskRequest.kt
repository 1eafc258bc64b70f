/*
 * Sets up a RequestBuilder so that a suspended caller gets the listRemainingTasks result through
 * the supplied continuation, with null on success-less outcomes.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.RemainTaskWrapperBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Remain Task Request
 *
 */
class PointRemainTaskRequest(private val continuation: CancellableContinuation<RemainTaskWrapperBean?>) :
    Function1<RequestBuilder<RemainTaskWrapperBean>, Unit> {
    override fun invoke(requestBuilder: RequestBuilder<RemainTaskWrapperBean>) {
        requestBuilder.request { ApiManager.getApiService().listRemainingTasks() }
        requestBuilder.onSuccess { data ->
            continuation.resume(data)
        }
        requestBuilder.onError {
            // Errors resume with null instead of throwing, so the suspended caller always resumes.
            continuation.resume(null)
        }
    }
}
