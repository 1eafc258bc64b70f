/*
 * Adapts a callback request to a suspended coroutine: invoke registers a setPlaceGss call, which
 * takes no key, and resumes the continuation from the success or error callback.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.CollectGssBean
import com.norvivel.zysx.network.ApiManager

private class TransferViewModelCanCollectGss4_1(
    private val continuation: kotlinx.coroutines.CancellableContinuation<Boolean?>
) : Function1<com.norvivel.zysx.network.RequestBuilder<CollectGssBean>, Unit> {

    override fun invoke(requestApi: com.norvivel.zysx.network.RequestBuilder<CollectGssBean>) {
        requestApi.request { ApiManager.apiService.setPlaceGss() }
        // Yields true just for a non-null bean whose status is true, and false otherwise.
        requestApi.onSuccess { bean -> continuation.resumeWith(Result.success(bean?.status == true)) }
        // An API error resumes with null rather than false
        requestApi.onError { continuation.resumeWith(Result.success(null)) }
    }
}
