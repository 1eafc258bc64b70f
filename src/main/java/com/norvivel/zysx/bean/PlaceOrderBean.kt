/*
 * Holds a payer id and a payee id, both strings that default to empty.
 */
package com.norvivel.zysx.bean

data class PlaceOrderBean(
    val payer_id: String = "",
    val payee_id: String = "",
)
