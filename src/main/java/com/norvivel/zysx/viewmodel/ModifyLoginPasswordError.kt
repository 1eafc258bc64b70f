/*
 * Reports a failed login-password change by setting ApiResult.Error, holding the exception, on the
 * view model's login-password LiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ApiResult

class ModifyLoginPasswordError(
    private val viewModel: UserViewModel
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        viewModel.modifyLoginPasswordLiveData.value = ApiResult.Error(e)
    }
}
