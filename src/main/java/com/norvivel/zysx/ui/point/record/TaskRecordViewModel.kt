/*
 * Loads task records one page at a time for a single type by calling listTaskRecords with the
 * fragment-supplied type and the page number. The other paging arguments go unused.
 */
package com.norvivel.zysx.ui.point.record

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.TaskRecordBean
import com.norvivel.zysx.network.ApiManager

class TaskRecordViewModel : FeedsModel<List<TaskRecordBean>, TaskRecordBean>() {

    var type: String = ""

    override suspend fun getApi(
        method: LoadMethod,
        isFirstLoad: Boolean?,
        page: Int,
        pageSize: Int,
        firstData: TaskRecordBean?,
        lastData: List<TaskRecordBean>?
    ): ResponseBean<List<TaskRecordBean>> =
        ApiManager.instance.getApiService().listTaskRecords(type, page)
}
