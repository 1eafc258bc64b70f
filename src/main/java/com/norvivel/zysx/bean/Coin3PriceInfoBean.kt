/*
 * Immutable record in which every field has a default: price and price2 start at "1", everything
 * else at zero.
 */
package com.norvivel.zysx.bean

data class Coin3PriceInfoBean(
    val asset: String = "0",
    val used: Int = 0,
    val limit: Int = 0,
    val fee: Int = 0,
    val fuel: Int = 0,
    val price: String = "1",
    val price2: String = "1",
    val queue: Int = 0,
    val length: Int = 0
)
