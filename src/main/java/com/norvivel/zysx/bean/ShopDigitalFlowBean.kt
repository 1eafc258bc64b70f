/*
 * Holds one record's order id, goods name, money amounts, status and timestamps; each field
 * defaults to zero or empty when absent.
 */
package com.norvivel.zysx.bean

data class ShopDigitalFlowBean(
    val amount: Double = 0.0,
    val created_at: String = "",
    val gds: Double = 0.0,
    val goods_name: String = "",
    val order_id: String = "",
    val platform: String = "",
    val promotion_free: Double = 0.0,
    val promotion_total: Double = 0.0,
    val status: Int = 0,
    val updated_at: String = "",
    val user_id: String = "",
    val version: Int = 0
)
