/*
 * Launches a request described by a RequestBuilder and turns its outcome into callbacks and
 * toasts. A 200 response code goes to onSuccess. Any other code or thrown exception becomes an
 * ApiException that passes through handleError before onError, so onFail can suppress the toast
 * first. onFinally runs after either path, and the ViewModel variants only bind the launch to
 * viewModelScope.
 */
@file:JvmName("RequestApiKt")

package com.norvivel.zysx.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ErrorBean
import com.norvivel.zysx.bean.IMeta
import com.norvivel.app.utils.GsonProvider
import com.point.jkyd.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import session.UserSession
import toast.ToastUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 处理接口返回的其他错误数据(非逻辑错误或者请求失败)
 */
private suspend fun handleError(e: ApiException, block: (suspend (e: ApiException) -> Boolean)?){
    // A 401 is handed to the session and returns early, so onFail is skipped and no toast is
    // shown; the caller still invokes onError afterwards.
    if(e.code == 401){
        UserSession.onUnauthorized()
        return
    }
    // With no onFail the toast is shown; an onFail that returns false suppresses it.
    val cont = block?.invoke(e) ?: true
    if(cont){
        // Type 1 marks a non-200 response and type 2 an unclassified exception; any other type
        // uses the status-code text.
        when(e.type){
            1 -> ToastUtils.showFormattedWithCode(e.msg, e.code, R.string.error_code)
            2 -> ToastUtils.showFormatted(e.msg, R.string.exception)
            else -> ToastUtils.showFormattedWithCode(e.msg, e.code, R.string.status_code)
        }
    }
}


/**
 * 在viewModelScope中发起请求,并处理响应
 */
fun <T> ViewModel.requestApiInViewModel(block: RequestBuilder<T>.() -> Unit): Job{
    return requestApi(viewModelScope, block)
}

/**
 * The distinct JVM name keeps this plain overload from clashing with the extension, which compiles
 * to the same signature.
 */
@JvmName("requestApiInViewModelOf")
fun <T> requestApiInViewModel(viewModel: ViewModel, block: RequestBuilder<T>.() -> Unit): Job =
    viewModel.requestApiInViewModel(block)

fun <T> ViewModel.requestApi(block: RequestBuilder<T>.() -> Unit): Job = requestApiInViewModel(block)

/**
 * 在scope中发起请求,并处理响应
 */
fun <T> requestApi(scope: CoroutineScope, block: RequestBuilder<T>.() -> Unit): Job{
    return scope.launch {
        val builder = RequestBuilder<T>()
        // The block runs before the try, so an exception thrown while configuring escapes without
        // reaching onError or onFinally.
        block(builder)
        try{
            // If api was never set, the lateinit read throws, which lands in the generic branch
            // below as a type-2 error.
            val response = builder.api()
            if(response.code == 200){
                val data = response.data
                if(data is IMeta){
                    data.setMeta(response.meta)
                }
                builder.onSuccess?.invoke(data)
            }else{
                val exception = ApiException(
                    code = response.code,
                    msg = response.message,
                    data = response.data,
                    type = 1
                )
                handleError(exception, builder.onFail)
                builder.onError?.invoke(exception)
            }
        }catch(e: Exception){
            // Cancellation only produces a toast, not error handling.
            if (e !is CancellationException) {
                val error = ApiException()
                when(e){
                    is HttpException -> {
                        try {  //能解析错误数据, 返回错误数据
                            val json = e.response()?.errorBody()?.string()
                            val errorBean = if(json.isNullOrEmpty()) null
                            else GsonProvider.gson.fromJson<ErrorBean>(json, ErrorBeanTypeToken().type)
                            // The parsed body wins only with a code other than -1 and a non-empty
                            // message; otherwise the HTTP status code and reason phrase are used.
                            if (errorBean != null && errorBean.code != -1 && errorBean.message.isNotEmpty()) {
                                error.code = errorBean.code
                                error.msg = errorBean.message
                            } else {
                                error.code = e.code()
                                error.msg = e.message()
                            }
                        } catch (parseError: Exception) {
                            error.code = e.code()
                            error.msg = e.message()
                        }
                    }
                    is SocketTimeoutException -> {
                        error.code = -1000
                        error.msg = App.instance.getString(R.string.network_timeout)
                    }
                    is ConnectException -> {
                        error.code = -1000
                        error.msg = App.instance.getString(R.string.network_error)
                    }
                    else -> {
                        error.code = -1000
                        error.msg = e.message.toString()
                        error.type = 2
                    }
                }
                handleError(error, builder.onFail)
                builder.onError?.invoke(error)
            }else{
                ToastUtils.show("Job was cancelled")
            }
        }finally {
            builder.onFinally?.invoke()
        }
    }
}
