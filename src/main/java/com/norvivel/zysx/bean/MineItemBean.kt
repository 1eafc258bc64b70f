/*
 * Row data with Int image and title; only count is mutable, starting at 0.
 */
package com.norvivel.zysx.bean

data class MineItemBean(
    val image: Int= 0,
    val title: Int= 0,
    var count: Int= 0
)
