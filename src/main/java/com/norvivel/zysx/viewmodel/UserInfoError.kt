/*
 * Clears the published user info whenever fetching it fails.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import session.UserSession

class UserInfoError(
    private val viewModel: UserViewModel
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        viewModel.userInfoLiveData.value = null
        // Only error code 400 also logs the session out.
        if (e.code == 400) UserSession.logout()
    }
}
