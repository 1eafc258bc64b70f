/*
 * Avatar-update success callback that sets the new avatar on the cached session profile, saves the
 * login info, then posts the data to updateAvatarLiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult
import session.UserSession

class UpdateAvatarSuccess(
    private val avatar: String,
    private val viewModel: UserViewModel
) : suspend (Any?) -> Unit {
    override suspend fun invoke(data: Any?) {
        UserSession.apply {
            // With no user or profile, the avatar stays unchanged but the login info is still
            // saved.
            loginInfo().user?.profile?.let {
                it.avatar = avatar
            }
            saveLoginInfo(loginInfo())
        }
        viewModel.updateAvatarLiveData.value = ApiResult.Success(data)
    }
}
