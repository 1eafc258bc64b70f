/*
 * Turns a collection order placement, sent with the given map, into a result for a suspended
 * coroutine that waits for a PlaceOrderBean.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.PlaceOrderBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PlaceOrderBlock(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<PlaceOrderBean?>
) : (RequestBuilder<PlaceOrderBean>) -> Unit {
    override fun invoke(responseBeanRequestBuilder: RequestBuilder<PlaceOrderBean>) {
        responseBeanRequestBuilder.request {
            ApiManager.instance.apiService.placeCollectionOrder(map)
        }
        responseBeanRequestBuilder.onSuccess { continuation.resume(it) }
        // An error resumes with null, so a null order means the placement failed.
        responseBeanRequestBuilder.onError { continuation.resume(null) }
    }
}
