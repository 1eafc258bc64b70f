/*
 * Immutable record with one integer setting that defaults to zero when absent.
 */
package com.norvivel.zysx.bean

data class ConfigBean(
    val show_shop_digital: Int = 0
)
