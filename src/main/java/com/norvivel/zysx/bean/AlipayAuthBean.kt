package com.norvivel.zysx.bean

/**
 * 支付宝授权验证数据实体
 */
data class AlipayAuthBean(
    val authUrl: String = "",
    val bizCode: String = "",
    val certifyId: String = "",
)
