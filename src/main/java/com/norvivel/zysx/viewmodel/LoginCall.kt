/*
 * Wraps the password-login request as a no-argument suspend function, so a request builder can run
 * it later and send the same stored map each time.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.LoginBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class LoginCall(
    private val map: Map<String, Any>
) : suspend () -> ResponseBean<LoginBean> {
    override suspend fun invoke(): ResponseBean<LoginBean> =
        ApiManager.apiService.loginWithPassword(map)
}
