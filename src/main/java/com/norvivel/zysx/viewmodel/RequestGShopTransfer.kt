/*
 * Sends the given map to createGShopTransfer and returns the untyped ResponseBean without checking
 * it.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

internal suspend fun requestGShopTransfer(map: Map<String, Any>): ResponseBean<Any> =
    ApiManager.instance.apiService.createGShopTransfer(map)
