/*
 * Resumes the story reward caller with true whatever the response body holds.
 */
package com.norvivel.zysx.viewmodel

import kotlinx.coroutines.CancellableContinuation

internal suspend fun storyRewardSuccess(continuation: CancellableContinuation<Boolean>, o: Any?) {
    continuation.resumeWith(Result.success(true))
}
