/*
 * Supplies pages of the received-records feed by calling the receive-feeds API.
 */
package com.norvivel.zysx.ui.task.record

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.TaskReceiveFeedsBean
import com.norvivel.zysx.network.ApiManager

class TaskReceiveViewModel : FeedsModel<List<TaskReceiveFeedsBean>, TaskReceiveFeedsBean>() {
    /**
     * Only pageIndex and pageSize reach the request; the load method, cache flag, extra item and
     * previous data are ignored.
     */
    override suspend fun getApi(method: LoadMethod, isEnableCache: Boolean?, pageIndex: Int, pageSize: Int, extraData: TaskReceiveFeedsBean?, previousData: List<TaskReceiveFeedsBean>?): ResponseBean<List<TaskReceiveFeedsBean>>? {
        return ApiManager.apiService.listReceiveFeeds(pageIndex, pageSize)
    }
}
