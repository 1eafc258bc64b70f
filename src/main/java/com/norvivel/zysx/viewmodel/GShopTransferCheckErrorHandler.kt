package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GShopTransferCheckErrorHandler(
    private val continuation: CancellableContinuation<Boolean>
) {
    // A failed check resumes the waiting caller with false.
    suspend operator fun invoke(exception: ApiException) {
        // The exception detail is discarded, so callers cannot tell failure causes apart.
        continuation.resume(false)
    }
}
