/*
 * Suspend function object whose call sends the map to updateAvatar and returns its ResponseBean as
 * is.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class UpdateAvatarCall(
    private val map: Map<String, String>
) : suspend () -> ResponseBean<Any> {
    override suspend fun invoke() = ApiManager.apiService.updateAvatar(map)
}
