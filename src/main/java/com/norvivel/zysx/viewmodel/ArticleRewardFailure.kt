/*
 * Resumes the suspended article reward caller with false on an ApiException, so failure arrives as
 * a value rather than a thrown error.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import kotlinx.coroutines.CancellableContinuation

internal suspend fun articleRewardFailure(continuation: CancellableContinuation<Boolean>, e: ApiException) {
    continuation.resumeWith(Result.success(false))
}
