package com.norvivel.zysx.viewmodel

import androidx.lifecycle.ViewModel
import com.norvivel.zysx.bean.TodayTaskBean
import com.norvivel.zysx.manager.TodayTaskHolder
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApi

/**
 * Only what MineFragment calls (the issue-7 helper writes the full class): today's task is
 * published to TodayTaskHolder, as MyDataPacketViewModel does.
 */
class TaskViewModel : ViewModel() {

    fun getTodayTask() {
        requestApi<TodayTaskBean> {
            request { ApiManager.apiService.fetchTodayTask() }
            onSuccess = { data -> data?.let { TodayTaskHolder.todayTaskLiveData.value = it } }
        }
    }
}
