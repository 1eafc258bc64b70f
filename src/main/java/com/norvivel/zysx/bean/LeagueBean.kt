package com.norvivel.zysx.bean

/**
 * Every count defaults to 0; loaded_at stays a plain string.
 */
data class LeagueBean(
    val fans_count: Int = 0 ,  //粉丝总量
    val league_active_num: Int = 0 ,  //活跃数量
    val league_users_count: Int = 0 ,  //联盟总人数
    val loaded_at: String = "" ,  //上次统计时间
    val valid_fans_count: Int = 0 ,  //有效粉丝量
)
