/*
 * Sealed outcome: Success holds nullable data, and Error wraps an ApiException and fits any
 * ApiResult through out variance.
 */
package com.norvivel.zysx.bean

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T? = null) : ApiResult<T>()
    data class Error(val exception: ApiException) : ApiResult<Nothing>()
}
