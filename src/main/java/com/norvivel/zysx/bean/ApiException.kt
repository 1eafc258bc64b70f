/*
 * Throwable carrying a numeric code, message, optional data and type; ApiResult.Error wraps it.
 */
package com.norvivel.zysx.bean

class ApiException(var code: Int = 0, var msg: String = "", val data: Any? = null,var type:Int = 0) : Throwable()
