/*
 * Sends the V-level update with an Int-valued map. On success it stores vLevel in the login info
 * and saves it before posting the response to vLevelLiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.RequestBuilder
import g1.UserSession

// 更新V等级
internal class UpdateVLevelBlock(
    private val map: Map<String, Int>,
    private val vLevel: Int,
    private val viewModel: UserViewModel
) : Function1<RequestBuilder<Any>, Unit> {
    override fun invoke(requestBuilder: RequestBuilder<Any>) {
        requestBuilder.request { ApiManager.getApiService().updateVLevel(map) }
        requestBuilder.onSuccess {
            UserSession.getLoginInfo().user?.profile?.v_level = vLevel
            UserSession.saveLoginInfo(UserSession.getLoginInfo())
            // The raw response is posted here, not wrapped in ApiResult as in the nickname block,
            // and this block registers no failure handler.
            viewModel.vLevelLiveData.value = it
        }
    }
}
