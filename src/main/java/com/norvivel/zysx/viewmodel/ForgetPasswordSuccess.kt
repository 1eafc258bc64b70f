/*
 * Publishes the forgotten-password response body, untyped and possibly null, as a success result.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult

class ForgetPasswordSuccess(
    private val viewModel: UserViewModel
) : suspend (Any?) -> Unit {
    override suspend fun invoke(data: Any?) {
        viewModel.forgetPasswordLiveData.value = ApiResult.Success(data)
    }
}
