/*
 * Adapts a callback request to a suspended coroutine: invoke registers a scanPlaceGss call with
 * the stored key and resumes the continuation from the success or error callback.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.CollectGssBean
import com.norvivel.zysx.network.ApiManager

private class TransferViewModelCanCollectGss2_1(
    private val key: String,
    private val continuation: kotlinx.coroutines.CancellableContinuation<Boolean?>
) : Function1<com.norvivel.zysx.network.RequestBuilder<CollectGssBean>, Unit> {

    override fun invoke(requestApi: com.norvivel.zysx.network.RequestBuilder<CollectGssBean>) {
        requestApi.request { ApiManager.apiService.scanPlaceGss(key) }
        // A null bean, or a status that is not true, resumes with false.
        requestApi.onSuccess { bean -> continuation.resumeWith(Result.success(bean?.status == true)) }
        // An API error resumes with null rather than false
        requestApi.onError { continuation.resumeWith(Result.success(null)) }
    }
}
