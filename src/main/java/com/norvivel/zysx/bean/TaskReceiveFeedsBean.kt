/*
 * A record of a receipt time, an amount and nine numbered packet fields, all stored as strings
 * that default to empty.
 */
package com.norvivel.zysx.bean

data class TaskReceiveFeedsBean(
    val received_at: String = "",
    val amount: String = "",
    val packet1: String = "",
    val packet2: String = "",
    val packet3: String = "",
    val packet4: String = "",
    val packet5: String = "",
    val packet6: String = "",
    val packet7: String = "",
    val packet8: String = "",
    val packet9: String = ""
)
