/*
 * Inviter's phone number and nickname, both defaulting to empty strings.
 */
package com.norvivel.zysx.bean

data class InviterBean(
    val mobile: String = "" ,  //手机号
    val nickname: String = "" ,  //昵称
)
