/*
 * Carries one packet record whose fields are all strings that default to empty.
 */
package com.norvivel.zysx.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PacketRecordBean(
    val active_days: String = "",
    val expect_days: String = "",
    val expired_at: String = "",
    val id: String = "",
    val last_finished_at: String = "",
    val paid_number: String = "",
    val produced_number: String = "",
    val started_at: String = "",
) : Parcelable
