/*
 * Resumes the waiting continuation with true and ignores the response payload passed as it.
 */
package com.norvivel.zysx.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal suspend fun handleGShopTransferSuccess(
    continuation: CancellableContinuation<Boolean>,
    it: Any?
) {
    continuation.resume(true)
}
