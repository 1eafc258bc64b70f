/*
 * Holds a packet's id, name, price, coin id, day and count values, all defaulted.
 */
package com.norvivel.zysx.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PacketBean(
	val active_num: String = "",
	val coin_id: Int = 0,
	val day_number: Double = 0.0,
	val days: String = "",
	val id: Int = 0,
	val limit: String = "",
	val name: String = "",
	val price: Double = 0.0,
	val total_number: Double = 0.0
): Parcelable
