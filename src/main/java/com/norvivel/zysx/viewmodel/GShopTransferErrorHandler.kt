package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GShopTransferErrorHandler(
    private val continuation: CancellableContinuation<Boolean>
) {
    // A failed transfer resumes the waiting caller with false.
    suspend operator fun invoke(exception: ApiException) {
        // The exception is discarded, so callers see only false, never the cause.
        continuation.resume(false)
    }
}
