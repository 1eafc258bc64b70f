/*
 * Wires the collection config fetch into a builder and resumes a suspended coroutine with the
 * fetched NormalQrCodeBean, or with null on error.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.NormalQrCodeBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

internal class ReceiveQrCodeConfigRequest(
    private val continuation: CancellableContinuation<NormalQrCodeBean?>,
) : (RequestBuilder<NormalQrCodeBean>) -> Unit {

    override fun invoke(requestApi: RequestBuilder<NormalQrCodeBean>) {
        requestApi.request {
            request()
        }
        requestApi.onSuccess {
            continuation.resumeWith(Result.success(it))
        }
        requestApi.onError {
            // Resumes normally with null instead of with an exception, so the caller does not see
            // the failure cause.
            continuation.resumeWith(Result.success(null))
        }
    }

    suspend fun request(): ResponseBean<NormalQrCodeBean> {
        return ApiManager.instance.apiService.fetchCollectionConfig()
    }
}
