/*
 * Suspends on the collection-pay check call and returns its ResponseBean without changing it.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

suspend fun payCheckRequest(map: Map<String, Any>): ResponseBean<Any> {
    return ApiManager.instance.apiService.checkCollectionPay(map)
}
