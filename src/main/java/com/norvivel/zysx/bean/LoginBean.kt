/*
 * Login result holding a token, which defaults to an empty string.
 */
package com.norvivel.zysx.bean

data class LoginBean(
    val token: String = "" ,
)
