/*
 * Publishes a successful captcha fetch as a success result on the LiveData; a null bean is wrapped
 * and published too.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.CaptchaBean

class CaptchaSuccess(
    private val viewModel: UserViewModel
) : suspend (CaptchaBean?) -> Unit {
    override suspend fun invoke(bean: CaptchaBean?) {
        viewModel.captchaLiveData.value = ApiResult.Success(bean)
    }
}
