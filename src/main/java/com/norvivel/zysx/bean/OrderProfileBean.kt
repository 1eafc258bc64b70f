/*
 * Holds a profile's nickname, empty by default; OrderBean uses it for payer and payee.
 */
package com.norvivel.zysx.bean

data class OrderProfileBean(
	val nickname: String = "",
)
