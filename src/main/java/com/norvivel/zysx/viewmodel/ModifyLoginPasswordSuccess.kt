/*
 * Publishes a successful login-password change as ApiResult.Success, passing on the untyped
 * response body unchanged, even when it is null.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult

class ModifyLoginPasswordSuccess(
    private val viewModel: UserViewModel
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        viewModel.modifyLoginPasswordLiveData.value = ApiResult.Success(result)
    }
}
