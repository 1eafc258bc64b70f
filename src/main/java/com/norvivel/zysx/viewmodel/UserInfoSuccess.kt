/*
 * Handles a fetched user-info bean: a non-null one is saved to the session, and its user id goes
 * to the SDK manager and the push alias.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.UserInfoBean
import com.norvivel.zysx.sdk.push.PushSdk
import app.bootstrap.SdkManager
import session.UserSession

class UserInfoSuccess(
    private val viewModel: UserViewModel
) : suspend (UserInfoBean?) -> Unit {
    override suspend fun invoke(bean: UserInfoBean?) {
        bean?.let {
            UserSession.saveUserInfo(it)
            SdkManager.updateUserId(it.user?.id)
            PushSdk.setAlias(it.user?.id)
        }
        // Runs even for a null bean, so observers receive null without the session being touched.
        viewModel.userInfoLiveData.value = bean
    }
}
