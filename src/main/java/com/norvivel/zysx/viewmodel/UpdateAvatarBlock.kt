/*
 * Fills a RequestBuilder for an avatar update, handing the map to the call and the avatar and view
 * model to the success handler.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.network.RequestBuilder

internal class UpdateAvatarBlock(
    private val map: Map<String, String>,
    private val avatar: String,
    private val viewModel: UserViewModel
) : Function1<RequestBuilder<Any>, Unit> {
    override fun invoke(requestBuilder: RequestBuilder<Any>) {
        requestBuilder.request(UpdateAvatarCall(map))
        requestBuilder.onSuccess(UpdateAvatarSuccess(avatar, viewModel))
        // Failure changes no session data; it only reaches observers of updateAvatarLiveData.
        requestBuilder.onFailure {
            // 业务失败
            viewModel.updateAvatarLiveData.value = ApiResult.Error(it)
        }
    }
}
