/*
 * Wraps a payload with message and code (default -1000); data must be given.
 */
package com.norvivel.zysx.bean

class ResponseBean<T>(
    val message: String = "",
    val data: T?,
    val code: Int = -1000,
    val meta: Any? = null,
)
