/*
 * Immutable holder for one fan's profile and counts; every field defaults to empty or zero, so it
 * can be built without arguments.
 */
package com.norvivel.zysx.bean

data class FansBean(
    val nickname: String ="",
    val mobile: String = "",
    val created_at: String = "",
    val avatar: String = "",
    val has_id_card: Boolean = false,
    val g_level: Int = 0,
    val active_num: Int = 0,
    val league_users_count: String = "",
    val league_active_num: String = "",
    val fans_count: String = "",
    val valid_fans_count: String = "",
)
