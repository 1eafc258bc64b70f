/*
 * Supplies the packet feed as nine MyPacketDataBean rows built from a TodayTaskBean. If the
 * fragment set initTaskBean, getApi serves that bean once without a network call. Otherwise it
 * fetches today's task from the API and publishes any non-null data to TodayTaskHolder, which the
 * fragment also observes.
 */
package com.norvivel.zysx.ui.packet.my

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.MyPacketDataBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.TodayTaskBean
import com.norvivel.zysx.manager.TodayTaskHolder
import com.norvivel.zysx.network.ApiManager

class MyDataPacketViewModel : FeedsModel<List<MyPacketDataBean>, MyPacketDataBean>() {
    var initTaskBean: TodayTaskBean? = null

    /**
     * Packet ids 1 to 9 are fixed. A null bean gives nine rows with count 0, and a null field
     * zeroes only that packet, so packet3 = null yields MyPacketDataBean(3, 0).
     */
    fun convert(bean: TodayTaskBean?): List<MyPacketDataBean> = ArrayList<MyPacketDataBean>().apply {
        add(MyPacketDataBean(1, bean?.packet1 ?: 0))
        add(MyPacketDataBean(2, bean?.packet2 ?: 0))
        add(MyPacketDataBean(3, bean?.packet3 ?: 0))
        add(MyPacketDataBean(4, bean?.packet4 ?: 0))
        add(MyPacketDataBean(5, bean?.packet5 ?: 0))
        add(MyPacketDataBean(6, bean?.packet6 ?: 0))
        add(MyPacketDataBean(7, bean?.packet7 ?: 0))
        add(MyPacketDataBean(8, bean?.packet8 ?: 0))
        add(MyPacketDataBean(9, bean?.packet9 ?: 0))
    }

    override suspend fun getApi(
        method: LoadMethod,
        flag: Boolean?,
        page: Int,
        size: Int,
        bean: MyPacketDataBean?,
        list: List<MyPacketDataBean>?
    ): ResponseBean<List<MyPacketDataBean>>? {
        val initBean = initTaskBean
        if (initBean != null) {
            val list = convert(initBean)
            val bean = ResponseBean(data = list, code = 200)
            // Clearing the bean limits the cached result to the first load, so later refreshes go
            // to the network.
            initTaskBean = null
            return bean
        }

        val taskBean = ApiManager.apiService.fetchTodayTask()
        val data = taskBean.data
        if (null != data) {
            TodayTaskHolder.todayTaskLiveData.value = data
        }
        // convert also runs when data is null, which yields nine zero rows tagged with the
        // server's code.
        return ResponseBean(data = convert(data), code = taskBean.code)
    }
}
