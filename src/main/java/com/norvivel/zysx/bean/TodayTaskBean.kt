/*
 * A Parcelable snapshot of today's tasks: an amount, progress, state, a total and nine numbered
 * packet fields plus packets.
 */
package com.norvivel.zysx.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TodayTaskBean(
    //数量
    val amount: Double = 0.0,
    //进度
    val current: Int = 0,
    //状态
    val finish: Int = 0,
    val packet1: Int = 0,
    val packet2: Int = 0,
    val packet3: Int = 0,
    val packet4: Int = 0,
    val packet5: Int = 0,
    val packet6: Int = 0,
    val packet7: Int = 0,
    val packet8: Int = 0,
    val packet9: Int = 0,
    val packets: Int = 0,
    //任务总数
    val total: Int = 0
) : Parcelable
