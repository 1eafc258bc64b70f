/*
 * Holds a notification's nullable title and alert, plus optional string extras.
 */
package com.norvivel.zysx.bean

data class NotificationBean(
	val title: String?,
	val alert: String?,
	val extras: Map<String, String>? = null
)
