/*
 * Parcelable location: coordinates default to 0.0 and region names to null, so it can travel in a
 * Bundle.
 */
package com.norvivel.zysx.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationBean(
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val province: String? = null,
    val city: String? = null,
    val county: String? = null
) : Parcelable
