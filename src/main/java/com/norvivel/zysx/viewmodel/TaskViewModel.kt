/*
 * Most methods go through call, which turns requestApi's callbacks into one suspended ApiResult.
 * Each method then reduces that result to data, null, "" or a Boolean, so callers never see the
 * error itself. getTodayTask is the exception: it uses requestApi directly and returns at once.
 * Both today's-task paths write only non-null data into TodayTaskHolder.todayTaskLiveData.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.ViewModel
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.TaskCompleteBean
import com.norvivel.zysx.bean.TaskReceiveFeedsBean
import com.norvivel.zysx.bean.TodayTaskBean
import com.norvivel.zysx.manager.TodayTaskHolder
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Today's task and data packets (task center, packet exchange, mine). Today's task is published to
 * TodayTaskHolder, as MyDataPacketViewModel does, so the tiles and the mine page follow it.
 */
class TaskViewModel : ViewModel() {

    /** Last Wi-Fi report (longitude, latitude, ssid); ApiService has no endpoint that takes it. */
    var wifiInfo: Triple<String, String, String>? = null
        /**
         * Only recordWifiInfo changes it.
         */
        private set

    /**
     * Suspends until requestApi calls onSuccess or onError and resumes once with Success or Error.
     * The isActive check stops a cancelled or already resumed continuation from being resumed
     * again. If neither callback fires, the caller stays suspended until it is cancelled.
     */
    private suspend fun <T> call(
        onFail: (suspend (com.norvivel.zysx.bean.ApiException) -> Boolean)? = null,
        api: suspend () -> ResponseBean<T>
    ): ApiResult<T> = suspendCancellableCoroutine { cont ->
        requestApi<T> {
            request(api)
            this.onFail = onFail
            onSuccess = { if (cont.isActive) cont.resume(ApiResult.Success(it)) }
            onError = { if (cont.isActive) cont.resume(ApiResult.Error(it)) }
        }
    }

    suspend fun suspendGetTodayTask(): TodayTaskBean? {
        // An error or null data returns null and leaves the holder untouched.
        val result = call { ApiManager.apiService.fetchTodayTask() }
        val data = (result as? ApiResult.Success)?.data ?: return null
        TodayTaskHolder.todayTaskLiveData.value = data
        return data
    }

    fun getTodayTask() {
        requestApi<TodayTaskBean> {
            request { ApiManager.apiService.fetchTodayTask() }
            // Null data keeps the previous value in the holder.
            onSuccess = { data -> data?.let { TodayTaskHolder.todayTaskLiveData.value = it } }
        }
    }

    suspend fun suspendGetReceiveList(): List<TaskReceiveFeedsBean>? {
        // An error gives null while success with no data gives an empty list, so callers can tell
        // a failure from an empty list.
        val result = call { ApiManager.apiService.listReceiveFeeds(1, 10) }
        return (result as? ApiResult.Success)?.let { it.data ?: emptyList() }
    }

    /** Code 491 asks for the web captcha; its toast is left to the caller's verify page. */
    suspend fun applyTask(): ApiResult<String> =
        call(onFail = { it.code != 491 }) { ApiManager.apiService.fetchGvTaskApply() }

    /**
     * An error and null data both give "", so callers test for an empty string.
     */
    suspend fun postApplyTask(ticket: String, randstr: String): String {
        val result = call {
            ApiManager.apiService.applyGvTask(mapOf("ticket" to ticket, "randstr" to randstr))
        }
        return (result as? ApiResult.Success)?.data ?: ""
    }

    suspend fun finishTask(extra: String, scene: String): TaskCompleteBean? {
        // Null on error or when the response carries no data.
        val result = call {
            ApiManager.apiService.completeGvTask(mapOf("extra" to extra, "scene" to scene))
        }
        return (result as? ApiResult.Success)?.data
    }

    fun recordWifiInfo(longitude: String, latitude: String, ssid: String) {
        wifiInfo = Triple(longitude, latitude, ssid)
    }

    /**
     * True only for Success; the response data is ignored.
     */
    suspend fun checkExchangePacket(id: Int, coinId: Int): Boolean =
        call { ApiManager.apiService.checkPacketOrder(mapOf("packet_id" to id, "coin_id" to coinId)) } is ApiResult.Success

    /**
     * Any error, including a failed order, gives false.
     */
    suspend fun exchangePacket(id: Int, coinId: Int): Boolean =
        call { ApiManager.apiService.createPacketOrder(mapOf("packet_id" to id, "coin_id" to coinId)) } is ApiResult.Success
}
