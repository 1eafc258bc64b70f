package com.norvivel.zysx.viewmodel

import com.norvivel.app.utils.TextStore
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AddressJsonSuccess(
    private val continuation: CancellableContinuation<String?>
) : suspend (String?) -> Unit {
    override suspend fun invoke(json: String?) {
        // Keep non-empty address data before handing it back to the caller
        if (!json.isNullOrEmpty()) {
            TextStore.text = json
        }
        // Resumes even with null or empty json; resuming twice throws, so only one handler may.
        continuation.resume(json)
    }
}
