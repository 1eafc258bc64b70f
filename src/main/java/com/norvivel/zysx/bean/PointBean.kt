/*
 * Holds a coin id with lock_num, over_num and freeze amounts as doubles, plus mutable name and bg
 * ints; @Parcelize makes it Parcelable.
 */
package com.norvivel.zysx.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointBean(
    val coin_id: Int = 0,
    val lock_num: Double = 0.0,
    val over_num: Double = 0.0,
    val freeze: Double = 0.0,//冻结
    var name: Int = 0,
    var bg: Int = 0,
) : Parcelable
