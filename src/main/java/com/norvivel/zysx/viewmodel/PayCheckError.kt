/*
 * Error callback for a collection-pay check: resumes the continuation with false and ignores the
 * ApiException.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import kotlinx.coroutines.CancellableContinuation

fun payCheckError(continuation: CancellableContinuation<Boolean>, it: ApiException) {
    continuation.resumeWith(Result.success(false))
}
