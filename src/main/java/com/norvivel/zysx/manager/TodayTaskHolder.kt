/*
 * Holds one shared MutableLiveData of TodayTaskBean for posting and observing.
 */
package com.norvivel.zysx.manager

import androidx.lifecycle.MutableLiveData
import com.norvivel.zysx.bean.TodayTaskBean

/**
 * 全局持有今日任务最新数据
 */
object TodayTaskHolder {
    val todayTaskLiveData = MutableLiveData<TodayTaskBean>()
}
