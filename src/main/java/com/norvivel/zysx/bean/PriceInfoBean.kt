/*
 * Holds today_price and today_gss_price as doubles, both zero by default.
 */
package com.norvivel.zysx.bean

data class PriceInfoBean(
    val today_price: Double = 0.0,//今日的价格
    val today_gss_price: Double = 0.0,
)
