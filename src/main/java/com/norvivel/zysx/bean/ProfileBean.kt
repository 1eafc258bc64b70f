/*
 * Holds a profile as plain data; every field defaults to empty, false or zero, and only the var
 * fields can change after creation.
 */
package com.norvivel.zysx.bean

data class ProfileBean(
    val active_num: String = "",
    var allow_notice: Boolean = false,
    var voice_notice: Boolean = false,
    var avatar: String = "",
    var nickname: String = "",
    var v_level: Int = 0,
    val area_code: String = "",
    var has_id_card: Boolean = false,
    val push_id: String = "",
    val g_level: Int = 0,
    val gender: Int = 0,
    val invitation_code: String = "",
    val mobile: String = "",
    val pay_count: Int = 0,
)
