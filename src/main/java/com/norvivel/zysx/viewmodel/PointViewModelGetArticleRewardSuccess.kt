/*
 * Builds a success handler that resumes the given continuation with true and ignores the value it
 * receives.
 */
package com.norvivel.zysx.viewmodel

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal inline fun getArticleRewardSuccess(
    continuation: CancellableContinuation<Boolean>
): suspend (Any?) -> Unit = {
    continuation.resume(true)
}
