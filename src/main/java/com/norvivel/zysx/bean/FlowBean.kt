/*
 * Immutable record of one flow entry; only number is numeric (Double), the other amounts are
 * strings, all defaulting empty.
 */
package com.norvivel.zysx.bean

data class FlowBean(
    val created_at: String = "",
    val lock_num: String = "",
    val number: Double = 0.0,
    val opt_type: Int = 0,
    val opt_type_display: String = "",
    val over_num: String = "",
    val target_id: String = "",
    val target_type_display: String = "",
    val type_display: String = ""
)
