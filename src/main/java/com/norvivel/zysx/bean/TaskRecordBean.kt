/*
 * Task record with completion time, id, a number, and a status that can be changed.
 */
package com.norvivel.zysx.bean

data class TaskRecordBean(
    //完成时间
    val finished_at: String = "",
    //任务id
    val id: String = "",
    val number: Double = 0.00,
    var status: Int = 0
) {
}
