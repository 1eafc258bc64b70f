/*
 * Handles a successful login by publishing the result to the view model, storing the returned
 * token in the user session and posting an event on the event bus.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.LoginBean
import com.norvivel.app.utils.EventBusUtils
import session.UserSession

class LoginSuccess(
    private val viewModel: UserViewModel
) : suspend (LoginBean?) -> Unit {
    override suspend fun invoke(bean: LoginBean?) {
        // A null bean still counts as a success here: it is published as is, and the stored token
        // becomes an empty string.
        viewModel.loginLiveData.value = ApiResult.Success(bean)
        // Keep the token for later requests and announce the login
        UserSession.setToken(bean?.token.orEmpty())
        EventBusUtils.post(EventBean(1, true))
    }
}
