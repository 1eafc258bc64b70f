/*
 * Handles a failed address fetch by resuming the waiting caller with null, so it sees null instead
 * of the exception.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AddressJsonError(
    private val continuation: CancellableContinuation<String?>
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        continuation.resume(null)
    }
}
