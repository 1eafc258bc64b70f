/*
 * Holds one store's address, hours, coordinates, rating and images, each with a default, and can
 * be passed between Android components as a Parcelable.
 */
package com.norvivel.zysx.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from the constructor properties.
 */
@Parcelize
data class StoreBean(
    val address: String = "",
    val business: String = "",
    val closed_at: String = "",
    val contact: String = "",
    val cover: StoreImageBean? = null,
    val distance: Double = 0.0,
    val id: String = "",
    val images: List<StoreImageBean>? = null,
    val latitude: Double = 0.0,
    val location: String = "",
    val longitude: Double = 0.0,
    val name: String = "",
    val opened_at: String = "",
    val rating: Int = 0
) : Parcelable
