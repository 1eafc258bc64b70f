/*
 * Top of the nested tree: code and name, plus a CustomCityEntity list that may be null.
 */
package com.norvivel.zysx.bean

data class CustomProvinceEntity(
    val cityList: List<CustomCityEntity>? = null,
    val code: String = "",
    val name: String = ""
)
