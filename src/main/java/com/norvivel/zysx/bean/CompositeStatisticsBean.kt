/*
 * Immutable record of two fee values kept as strings, both empty by default.
 */
package com.norvivel.zysx.bean

data class CompositeStatisticsBean(
    val exchange_fee: String = "",
    val withdraw_fee: String = ""
)
