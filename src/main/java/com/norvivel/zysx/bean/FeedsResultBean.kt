/*
 * Generic result carrying a LoadMethod, an optional data value, a feed list and an optional
 * ApiException.
 */
package com.norvivel.zysx.bean

import java.util.ArrayList

data class FeedsResultBean<out T, out F>(
    val loadMethod: LoadMethod,
    val minSize: Int = 0,
    val data: T? = null,
    val feeds: @UnsafeVariance List<F> = ArrayList(),
    val apiException: ApiException? = null

)
