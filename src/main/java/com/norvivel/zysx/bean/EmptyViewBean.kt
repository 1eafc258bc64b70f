/*
 * Describes what an empty or error placeholder shows (texts, images, top padding, background
 * colour) and is Parcelable so it can be passed between components.
 */
package com.norvivel.zysx.bean

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.norvivel.zysx.App
import com.point.jkyd.R
import kotlinx.parcelize.Parcelize

/**
 * Default texts are read through App.instance when an instance is built, so App.instance must
 * already be set by then.
 */
@Parcelize
data class EmptyViewBean(
    val emptyText: String = App.instance.getString(R.string.no_data),
    val errorText: String = App.instance.getString(R.string.network_error_click_retry),
    val errorImage: Int = 0,
    val emptyImage: Int = R.mipmap.ic_no_data,
    val paddingTop: Int = 0,
    @ColorRes
    val bgColor: Int = 0,
) : Parcelable
