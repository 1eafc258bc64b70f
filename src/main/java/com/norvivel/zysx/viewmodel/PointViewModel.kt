/*
 * Lets the points screen await each task and reward request from a coroutine, plus one LiveData
 * fetch of the remaining tasks. Each suspend method suspends on suspendCancellableCoroutine and
 * resumes from requestApi's onSuccess or onError callback. Errors come back as a sentinel value
 * (null, "" or false) instead of an exception. The finish methods send a time range and openId and
 * return either a record id or a Boolean. The reward methods take an id and report only whether
 * the request succeeded.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvivel.zysx.bean.RemainTaskWrapperBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApi
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class PointViewModel : ViewModel() {
    /**
     * A successful call with a null body leaves this unchanged, but an error posts null, so
     * observers must handle null even though the type argument is non-null.
     */
    val remainTaskLiveData = MutableLiveData<RemainTaskWrapperBean>()

    fun getRemainTask() {
        requestApi {
            request { ApiManager.apiService.listRemainingTasks() }
            // postValue lets this callback run off the main thread, and observers receive the
            // value later on the main thread.
            onSuccess { it?.run { remainTaskLiveData.postValue(this) } }
            onError { remainTaskLiveData.postValue(null) }
        }
    }

    suspend fun suspendGetRemainTask(): RemainTaskWrapperBean? = suspendCancellableCoroutine { continuation ->
        requestApi {
            request { ApiManager.apiService.listRemainingTasks() }
            // An empty answer and a failed request both reach the caller as null, which each
            // caller checks, so the call neither hangs nor throws.
            onSuccess { continuation.resume(it) }
            onError { continuation.resume(null) }
        }
    }

    suspend fun finishStory(start: Long, end: Long, openId: String): String? = suspendCancellableCoroutine { continuation ->
        val params = mapOf("start" to start, "end" to end, "token" to openId)
        requestApi {
            request { ApiManager.apiService.createShortStoryRecord(params) }
            onSuccess { continuation.resume(it?.id) }
            // Failure resumes with "" while a success whose body has no id resumes with null, so a
            // caller can tell the two apart.
            onError { continuation.resume("") }
        }
    }

    /**
     * The response body is ignored, so true means only that onSuccess fired.
     */
    suspend fun getStoryReward(id: String): Boolean = suspendCancellableCoroutine { continuation ->
        requestApi {
            request { ApiManager.apiService.completeShortStory(id) }
            onSuccess { continuation.resume(true) }
            onError { continuation.resume(false) }
        }
    }

    /**
     * Unlike the other finish methods, this discards the response and returns no record id.
     */
    suspend fun finishRewardVideo(start: Long, end: Long, openId: String): Boolean = suspendCancellableCoroutine { continuation ->
        val params = mapOf("start" to start, "end" to end, "token" to openId)
        requestApi {
            request { ApiManager.apiService.createAdVideoRecord(params) }
            onSuccess { continuation.resume(true) }
            onError { continuation.resume(false) }
        }
    }

    suspend fun finishShotVideo(start: Long, end: Long, openId: String): String? = suspendCancellableCoroutine { continuation ->
        val params = mapOf("start" to start, "end" to end, "token" to openId)
        requestApi {
            request { ApiManager.apiService.createShortVideoRecord(params) }
            onSuccess { continuation.resume(it?.id) }
            onError { continuation.resume("") }
        }
    }

    suspend fun getShortVideoReward(id: String): Boolean = suspendCancellableCoroutine { continuation ->
        requestApi {
            request { ApiManager.apiService.completeShortVideo(id) }
            onSuccess { continuation.resume(true) }
            onError { continuation.resume(false) }
        }
    }

    suspend fun finishArticle(start: Long, end: Long, openId: String): String? = suspendCancellableCoroutine { continuation ->
        val params = mapOf("start" to start, "end" to end, "token" to openId)
        requestApi {
            request { ApiManager.apiService.createShortArticleRecord(params) }
            onSuccess { continuation.resume(it?.id) }
            onError { continuation.resume("") }
        }
    }

    suspend fun getArticleReward(id: String): Boolean = suspendCancellableCoroutine { continuation ->
        requestApi {
            request { ApiManager.apiService.completeShortArticle(id) }
            onSuccess { continuation.resume(true) }
            onError { continuation.resume(false) }
        }
    }

    /**
     * The request goes to completeAdVideo with the given id, and the method returns only success
     * or failure.
     */
    suspend fun getAdReward(id: String): Boolean = suspendCancellableCoroutine { continuation ->
        requestApi {
            request { ApiManager.apiService.completeAdVideo(id) }
            onSuccess { continuation.resume(true) }
            onError { continuation.resume(false) }
        }
    }
}
