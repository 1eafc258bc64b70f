/*
 * Leaf of the nested code and name tree, held in CustomCityEntity.areaList.
 */
package com.norvivel.zysx.bean

data class CustomCountryEntity(
    val code: String = "",
    val name: String = ""
)
