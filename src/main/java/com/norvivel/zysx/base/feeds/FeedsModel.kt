/*
 * Holds a paged item list in a ViewModel and publishes each load result through feedsLiveData.
 * refreshData resets to page 1 and replaces dataList, while loadMoreData moves to the next page
 * and appends to it. Both pass their request to the subclass's getApi, take the items out with
 * getFeeds, and let preHandleFeeds adjust them before storing. lastData keeps the latest response
 * so that the next load-more call can pass it on, and each load cancels the previous job first.
 */
package com.norvivel.zysx.base.feeds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norvivel.zysx.annotation.Feeds
import com.norvivel.zysx.bean.FeedsResultBean
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.requestApi

import kotlinx.coroutines.Job

abstract class FeedsModel<T, F> : ViewModel() {
    private var job: Job? = null
    internal var minSize = 0
    internal var lastData: T? = null
    /**
     * Null for a refresh and false for a load more; it is only passed on to getApi.
     */
    internal var up: Boolean? = null
    internal val dataList = mutableListOf<F>()
    internal var page = 1
    open var size = 10
    open var defaultMinSize = 10

    val feedsLiveData = MutableLiveData<FeedsResultBean<T, F>>()

    /**
     * Handles three response shapes: a List itself, a FeedsListProvider, or the first field marked
     * with Feeds, read by reflection. A null response, a failed cast or a missing field gives an
     * empty list.
     */
    internal fun getFeeds(data: T?): List<F> {
        return when (data) {
            // 直接就是 List<F>
            is List<*> -> data as List<F>

            // 自定义 Provider 接口
            is FeedsListProvider<*> -> data.getList() as? List<F> ?: ArrayList()

            // 兜底使用反射（注解）
            else -> {
                // A null response reaches this branch because it matches neither type check above.
                if (data == null) return ArrayList()
                val feedsField =
                    data.javaClass.declaredFields.firstOrNull { it.isAnnotationPresent(Feeds::class.java) }
                feedsField?.isAccessible = true
                feedsField?.get(data) as? List<F> ?: ArrayList()
            }
        }
    }

    abstract suspend fun getApi(
        loadMethod: LoadMethod,
        up: Boolean?,
        page: Int,
        size: Int,
        bean: F?,
        lastData: T?
    ): ResponseBean<T>?

    open fun preHandleFeeds(loadMethod: LoadMethod, data: T?, feeds: List<F>): List<F> {
        return feeds
    }

    fun loadMoreData() {
        // The page is advanced before the request is sent, so getApi receives the new page number.
        page++
        up = false
        // Taken before the request starts; null when nothing has been loaded yet.
        val last = dataList.lastOrNull()
        job?.cancel()
        job = requestApi {
            request {
                getApi(LoadMethod.LOAD_MORE, up, page, size, last, lastData)!!
            }
            onSuccess {
                lastData = it
                val feeds = getFeeds(it).toMutableList()
                val handleFeeds = preHandleFeeds(LoadMethod.LOAD_MORE, it, feeds)
                // Only the new page's items go into the published result, while dataList keeps
                // everything loaded so far.
                dataList.addAll(handleFeeds)
                feedsLiveData.value =
                    FeedsResultBean(
                        LoadMethod.LOAD_MORE,
                        minSize,
                        it,
                        handleFeeds
                    )
            }
            onError {
                // The page was advanced before the request: step back so that pulling again asks for it again.
                page--
                feedsLiveData.value = FeedsResultBean(LoadMethod.LOAD_MORE, apiException = it)
            }
        }
    }

    fun refreshData() {
        page = 1
        up = null
        job?.cancel()
        job = requestApi {
            request {
                getApi(
                    LoadMethod.REFRESH, up, page, size, null, null
                )!!
            }
            onSuccess {
                lastData = it
                val feeds = getFeeds(it).toMutableList()
                val handleFeeds = preHandleFeeds(LoadMethod.REFRESH, it, feeds)
                // Keeps minSize at least defaultMinSize: with the default of 10, 4 items give 10
                // and 15 items give 15.
                minSize = if (handleFeeds.size >= defaultMinSize) {
                    handleFeeds.size
                } else {
                    defaultMinSize
                }
                // The old list is cleared only on success, so a failed refresh leaves the loaded
                // items in place.
                dataList.clear()
                dataList.addAll(handleFeeds)
                feedsLiveData.value =
                    FeedsResultBean(
                        LoadMethod.REFRESH,
                        minSize,
                        it,
                        handleFeeds
                    )
            }
            onError {
                feedsLiveData.value = FeedsResultBean(LoadMethod.REFRESH, apiException = it)
            }
        }
    }
}
