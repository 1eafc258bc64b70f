/*
 * Holds a Double amount, an integer status and a date string, which default to zero or empty.
 */
package com.norvivel.zysx.bean

data class TaskBean(
    val number: Double = 0.0,
    val status: Int = 0,
    val task_date: String = ""
)
