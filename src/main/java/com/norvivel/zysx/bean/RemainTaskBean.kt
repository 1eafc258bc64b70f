/*
 * Holds daily, finished and remaining counts, defaulting to zero.
 */
package com.norvivel.zysx.bean

data class RemainTaskBean(
    val daily_limit_count: Int = 0,
    val finished_count: Int = 0,
    val remaining_count: Int = 0,
    val contribute_value: String = "",
)
