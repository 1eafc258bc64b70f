/*
 * Success handler that resumes the waiting coroutine with the received NormalQrCodeBean and passes
 * a null bean on unchanged.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.NormalQrCodeBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ReceiveQrCodeConfigSuccess(
    private val continuation: CancellableContinuation<NormalQrCodeBean?>
) : suspend (NormalQrCodeBean?) -> Unit {
    override suspend fun invoke(it: NormalQrCodeBean?) {
        continuation.resume(it)
    }
}
