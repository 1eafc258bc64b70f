/*
 * Publishes a failed forgotten-password call as an error result on the view model's LiveData,
 * keeping the exception.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ApiResult

class ForgetPasswordError(
    private val viewModel: UserViewModel
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        viewModel.forgetPasswordLiveData.value = ApiResult.Error(e)
    }
}
