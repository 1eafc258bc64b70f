package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.network.RequestBuilder

internal class UpdateAvatarBlock(
    private val map: MutableMap<String, String>,
    private val avatar: String,
    private val viewModel: UserViewModel
) : Function1<RequestBuilder<Any>, Unit> {
    override fun invoke(requestBuilder: RequestBuilder<Any>) {
        requestBuilder.request { updateAvatarRequest(map) }
        requestBuilder.onSuccess { updateAvatarSuccess(avatar, viewModel) }
        // Failure only posts the Error; the stored login info and the avatar are left untouched.
        requestBuilder.onFailure {
            // 业务失败
            viewModel.updateAvatarLiveData.value = ApiResult.Error(it)
        }
    }
}
