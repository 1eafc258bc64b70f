/*
 * A Parcelable notice detail that adds content; all four of its string fields default to empty.
 */
package com.norvivel.zysx.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemNoticeDetailBean(
    val content: String = "",
    val created_at: String = "",
    val title: String = "",
    val type_display: String = ""
) : Parcelable
