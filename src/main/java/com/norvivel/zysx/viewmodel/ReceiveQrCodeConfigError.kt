/*
 * Error handler that discards the ApiException and resumes the waiting coroutine with null, so a
 * failed config fetch reads as no config.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.NormalQrCodeBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ReceiveQrCodeConfigError(
    private val continuation: CancellableContinuation<NormalQrCodeBean?>
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(throwable: ApiException) {
        continuation.resume(null)
    }
}
