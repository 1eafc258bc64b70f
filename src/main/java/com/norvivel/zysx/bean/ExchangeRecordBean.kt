/*
 * Holds one exchange record between two coins: the coin id and amount on each side, the rate, the
 * fee, the deductions and the creation time.
 */
package com.norvivel.zysx.bean

data class ExchangeRecordBean(
        val created_at: String = "",
        val deduction_from_number: Double = 0.0,
        val deduction_number: Double = 0.0,
        val fee: Double = 0.0,
        val from_coin_id: Int = 0,
        val from_number: Double = 0.0,
        val id: String = "",
        val rate: Double = 0.0,
        val to_coin_id: Int = 0,
        val to_number: Double = 0.0
)
