/*
 * Supplies the notice list for FeedsFragment loads by calling listAnnouncements.
 */
package com.norvivel.zysx.ui.notice

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.SystemNoticeBean
import com.norvivel.zysx.network.ApiManager

class SystemNoticeViewModel : FeedsModel<List<SystemNoticeBean>, SystemNoticeBean>() {

    /**
     * Every parameter is ignored, so refreshes and page requests all return the same complete
     * list.
     */
    override suspend fun getApi(
        loadMethod: LoadMethod,
        success: Boolean?,
        page: Int,
        pageSize: Int,
        last: SystemNoticeBean?,
        preList: List<SystemNoticeBean>?
    ): ResponseBean<List<SystemNoticeBean>>  = ApiManager.getApiService().listAnnouncements()

}
