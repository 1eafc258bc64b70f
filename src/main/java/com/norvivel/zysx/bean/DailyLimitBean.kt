/*
 * Immutable record that keeps amount and used as strings, two rates as doubles and an integer
 * status.
 */
package com.norvivel.zysx.bean

data class DailyLimitBean(
    val amount: String = "",
    val rate: Double = 0.0,
    val rate2: Double = 0.0,
    val status: Int = 0,
    val used: String = ""
)
