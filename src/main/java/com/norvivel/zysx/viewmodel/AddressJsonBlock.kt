/*
 * Configures a request builder to fetch address data and resume one suspended caller with the
 * outcome.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation

class AddressJsonBlock(
    private val continuation: CancellableContinuation<String?>
) : (RequestBuilder<String>) -> Unit {
    override fun invoke(requestApi: RequestBuilder<String>) {
        requestApi.request(AddressJsonRequest())
        // Both handlers share the one continuation, so the caller resumes on either success or
        // error.
        requestApi.onSuccess(AddressJsonSuccess(continuation))
        requestApi.onError(AddressJsonError(continuation))
    }
}
