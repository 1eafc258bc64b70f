/*
 * Holds a payee, a payer limit amount as a string, and a mutable mate value that setMeta
 * overwrites.
 */
package com.norvivel.zysx.bean

data class PayeeBean(
    val payee: PayeeInfoBean? = null,
    val payer_limit_amount: String = "",
    var mate: Any? = null
) : IMeta {
    override fun setMeta(mate: Any?) {
        this.mate = mate
    }
}
