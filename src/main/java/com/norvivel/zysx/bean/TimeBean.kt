package com.norvivel.zysx.bean

/**
 * Plain hour, minute and second values; nothing here limits their ranges.
 */
data class TimeBean(
    //小时
    val hour: Int = 0,
    //分钟
    val minute: Int = 0,
    //秒
    val second: Int = 0
)
