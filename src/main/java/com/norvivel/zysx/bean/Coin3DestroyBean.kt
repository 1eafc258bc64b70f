/*
 * Wraps one destroy value kept as a String that defaults to "0".
 */
package com.norvivel.zysx.bean

data class Coin3DestroyBean(
    val destroy: String = "0"
)
