/*
 * Holds a message type and voice-notice flag, defaulting to empty and false.
 */
package com.norvivel.zysx.bean

data class NotificationMsgBean(
	val allowVoiceNotice: Boolean = false,
	val type: String = ""
)
