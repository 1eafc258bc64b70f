/*
 * Turns a callback-style business QR code fetch for the key into a result for a suspended
 * coroutine, which either outcome resumes.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.BusinessQrCodeBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class BusinessQrCodeBlock(
    private val key: String,
    private val continuation: CancellableContinuation<BusinessQrCodeBean?>
) : (RequestBuilder<BusinessQrCodeBean>) -> Unit {
    override fun invoke(responseBeanRequestBuilder: RequestBuilder<BusinessQrCodeBean>) {
        responseBeanRequestBuilder.request {
            ApiManager.instance.apiService.fetchBusinessQrCode(key)
        }
        responseBeanRequestBuilder.onSuccess { continuation.resume(it) }
        // A failure resumes with null rather than an exception, so callers must treat null as no
        // code.
        responseBeanRequestBuilder.onError { continuation.resume(null) }
    }
}
