/*
 * Request step for the user-info fetch; it returns the service's ResponseBean without inspecting
 * it.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.UserInfoBean
import com.norvivel.zysx.network.ApiManager

class UserInfoRequest : suspend () -> ResponseBean<UserInfoBean> {
    override suspend fun invoke(): ResponseBean<UserInfoBean> {
        return ApiManager.apiService.fetchUserInfo()
    }
}
