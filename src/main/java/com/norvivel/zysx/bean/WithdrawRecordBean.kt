/*
 * One record: integer opt_type and status codes, Double number, rate and fee, and string
 * timestamps.
 */
package com.norvivel.zysx.bean

data class WithdrawRecordBean(

    val id: String = "",

    val opt_type: Int = 0,

    val number: Double = 0.0,

    val rate: Double = 0.0,

    val fee: Double = 0.0,

    val status: Int = 0,

    val created_at: String = "",

    val updated_at: String = ""
)
