package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.NormalQrCodeBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

internal class ReceiveQrCodeConfigRequest : suspend () -> ResponseBean<NormalQrCodeBean> {
    /**
     * Suspending request with no arguments that returns the whole ResponseBean without checking
     * its status.
     */
    override suspend fun invoke(): ResponseBean<NormalQrCodeBean> {
        return ApiManager.instance.apiService.fetchCollectionConfig()
    }
}
