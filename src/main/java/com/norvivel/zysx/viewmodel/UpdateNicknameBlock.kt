/*
 * Sends the nickname update through ApiManager's service. On success it writes the new nickname
 * into the stored login info, saves that info, and then posts the response wrapped in
 * ApiResult.Success to updateNicknameLiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import g1.UserSession

internal class UpdateNicknameBlock(
    private val map: Map<String, String>,
    private val nickname: String,
    private val viewModel: UserViewModel
) : Function1<RequestBuilder<Any>, Unit> {
    override fun invoke(requestBuilder: RequestBuilder<Any>) {
        requestBuilder.request { ApiManager.getApiService().updateNickname(map) }
        requestBuilder.onSuccess {
            // If user or profile is null, this assignment is skipped, yet the session is still
            // saved and success is still posted.
            UserSession.getLoginInfo().user?.profile?.nickname = this.nickname
            UserSession.saveLoginInfo(UserSession.getLoginInfo())
            viewModel.updateNicknameLiveData.value = ApiResult.Success(it)
        }
        requestBuilder.onFailure {
            // 业务失败
            viewModel.updateNicknameLiveData.value = ApiResult.Error(it)
        }
    }
}
