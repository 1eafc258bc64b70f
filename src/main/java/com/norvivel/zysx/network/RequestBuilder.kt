/*
 * Collects one request and its callbacks through a DSL block before requestApi runs them. api must
 * be set before execution, while the callback fields are optional and stay null when not given.
 */
package com.norvivel.zysx.network

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ResponseBean

class RequestBuilder<T> {
    /**
     * 需要执行的请求
     */
    lateinit var api: suspend () -> ResponseBean<T>

    /**
     * 后台返回错误(code错误), 返回true表示Toast显示信息  返回false不显示Toast
     */
    var onFail: (suspend ((code: ApiException) -> Boolean))? = null

    /**
     * 数据请求成功 必须是后台返回数据成功的情况
     */
    var onSuccess: (suspend ((data: T?) -> Unit))? = null

    /**
     * 请求错误
     */
    var onError: (suspend ((error: ApiException) -> Unit))? = null

    /**
     * 接口执行完成,不管成功或失败
     */
    var onFinally: (suspend () -> Unit)? = null

    /**
     * 设置需要执行的请求
     */
    fun api(api: suspend () -> ResponseBean<T>) {
        // A later call replaces any earlier lambda, so only the last one set runs.
        this.api = api
    }

    /**
     * request, onRequest and loader are aliases that all set the same api lambda.
     */
    fun request(api: suspend () -> ResponseBean<T>) = api(api)

    fun onRequest(api: suspend () -> ResponseBean<T>) = api(api)

    fun loader(api: suspend () -> ResponseBean<T>) = api(api)

    /**
     * 设置后台返回错误时的回调
     */
    fun onFail(block: suspend (ApiException) -> Boolean) {
        onFail = block
    }

    /**
     * 设置请求错误时的回调
     */
    fun onError(block: suspend (ApiException) -> Unit) {
        onError = block
    }

    /**
     * This is an alias for onError, not onFail, so its block returns nothing and cannot suppress
     * the toast.
     */
    fun onFailure(block: suspend (ApiException) -> Unit) = onError(block)

    /**
     * 设置数据请求成功时的回调
     */
    fun onSuccess(block: suspend (T?) -> Unit) {
        onSuccess = block
    }
}
