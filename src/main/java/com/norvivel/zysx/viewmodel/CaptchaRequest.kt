/*
 * Request step for fetching a captcha; it returns the service's ResponseBean directly, without
 * looking at its contents.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.CaptchaBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class CaptchaRequest : suspend () -> ResponseBean<CaptchaBean> {
    override suspend fun invoke(): ResponseBean<CaptchaBean> {
        return ApiManager.apiService.fetchCaptcha()
    }
}
