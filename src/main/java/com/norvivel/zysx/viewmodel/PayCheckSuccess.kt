/*
 * Success callback for a pay check: resumes with true and ignores the payload.
 */
package com.norvivel.zysx.viewmodel

import kotlinx.coroutines.CancellableContinuation

fun payCheckSuccess(continuation: CancellableContinuation<Boolean>, it: Any?) {
    continuation.resumeWith(Result.success(true))
}
