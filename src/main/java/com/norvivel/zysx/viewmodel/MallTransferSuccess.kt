/*
 * Success callback that ignores the response value and resumes the waiting coroutine with true.
 */
package com.norvivel.zysx.viewmodel

import kotlinx.coroutines.CancellableContinuation

class MallTransferSuccess(
    val continuation: CancellableContinuation<Boolean>,
): suspend (Any?) -> Unit {
    override suspend fun invoke(it: Any?) {
        continuation.resumeWith(Result.success(true))
    }
}
