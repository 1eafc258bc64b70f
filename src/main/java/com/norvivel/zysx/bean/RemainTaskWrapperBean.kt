/*
 * Groups one RemainTaskBean per kind; each defaults to null when absent.
 */
package com.norvivel.zysx.bean

data class RemainTaskWrapperBean(
    val ad_video: RemainTaskBean? = null,
    val article: RemainTaskBean? = null,
    val short_video: RemainTaskBean? = null,
    val story: RemainTaskBean? = null,
)
