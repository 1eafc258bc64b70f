/*
 * Holds a user record; every property has a default, and only business is mutable.
 */
package com.norvivel.zysx.bean

data class UserBean(
    val id:String="",
    val profile: ProfileBean? = null,
    var business: Int=0,
    val ht2hs: Int=0,
    val ht2ex: Int=0,
    val private: Int=0,
    val province_str: String="",
    val city_str: String="",
    val area_str: String=""
)
