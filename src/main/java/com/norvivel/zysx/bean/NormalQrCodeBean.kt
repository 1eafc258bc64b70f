/*
 * Order number key plus a remaining quantity, defaulting to empty and 0.0.
 */
package com.norvivel.zysx.bean

data class NormalQrCodeBean(
    val key: String = "" ,  //订单编号
    val remaining_amount: Double = 0.0 ,  //数量
)
