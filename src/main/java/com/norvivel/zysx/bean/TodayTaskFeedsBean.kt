/*
 * A feed item with an image int, a count and a name.
 */
package com.norvivel.zysx.bean

data class TodayTaskFeedsBean(
    val image: Int = 0,
    val count: Int = 0,
    val name: String = ""
) {
}
