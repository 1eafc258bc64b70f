/*
 * Pairs an invitation link with nullable user and inviter records.
 */
package com.norvivel.zysx.bean

data class UserInfoBean(
    val invitation_link:String="",
    val user:UserBean? = null,
    val inviter:InviterBean? = null,
)
