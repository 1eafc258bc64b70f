/*
 * Publishes a failed captcha fetch to the view model's captcha LiveData as an error result
 * wrapping the exception.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ApiResult

class CaptchaError(
    private val viewModel: UserViewModel
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        viewModel.captchaLiveData.value = ApiResult.Error(e)
    }
}
