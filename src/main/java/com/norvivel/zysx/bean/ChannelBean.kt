/*
 * Pairs a tab title string resource and its Fragment with optional id and name text.
 */
package com.norvivel.zysx.bean

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

data class ChannelBean(
    @StringRes val tabNameRes: Int,
    val fragment: Fragment,
    val tabId: String = "",
    val tabNameSequence: String = ""
)
