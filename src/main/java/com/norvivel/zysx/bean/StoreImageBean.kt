/*
 * A Parcelable image record of a source string and a type string, both empty by default.
 */
package com.norvivel.zysx.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreImageBean(
    val src: String = "",
    val type: String = ""
) : Parcelable
