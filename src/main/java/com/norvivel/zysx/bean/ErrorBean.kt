/*
 * Pairs an error code with its message text; the code defaults to -1.
 */
package com.norvivel.zysx.bean

data class ErrorBean(
        val code: Int = -1,
        val message: String = ""
)
