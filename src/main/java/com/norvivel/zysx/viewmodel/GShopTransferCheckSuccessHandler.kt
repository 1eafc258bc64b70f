package com.norvivel.zysx.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GShopTransferCheckSuccessHandler(
    private val continuation: CancellableContinuation<Boolean>
) {
    // A passed check resumes the waiting caller with true.
    suspend operator fun invoke(data: Any?) {
        // The response data is ignored, so any success counts as a passed check.
        continuation.resume(true)
    }
}
