/*
 * Middle level of a nested tree: code and name, plus a CustomCountryEntity list that is null by
 * default.
 */
package com.norvivel.zysx.bean

data class CustomCityEntity(
    val areaList: List<CustomCountryEntity>? = null,
    val code: String = "",
    val name: String = ""
)
