/*
 * Parcelable update info: an Android url, content lines, a support flag and the latest version.
 */
package com.norvivel.zysx.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * content defaults to null, not an empty list; android_url alone can be reassigned.
 */
@Parcelize
data class UpdateBean(
    /**
     * android url
     */
    var android_url: String = "",
    /**
     * 更新内容
     */
    val content: List<String>? = null,
    /**
     * 是否支持android版本管理
     */
    val support_android: Boolean = false,
    /**
     * 最新版本号
     */
    val version: String = ""
) : Parcelable
