/*
 * A plain notice summary whose four string fields all default to empty.
 */
package com.norvivel.zysx.bean

data class SystemNoticeBean(
    val created_at: String = "",
    val id: String = "",
    val title: String = "",
    val type_display: String = ""
)
