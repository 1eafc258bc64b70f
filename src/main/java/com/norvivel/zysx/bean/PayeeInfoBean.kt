/*
 * Holds a payee's nickname, which is empty when none is given.
 */
package com.norvivel.zysx.bean

data class PayeeInfoBean(
    val nickname: String = "",
)
