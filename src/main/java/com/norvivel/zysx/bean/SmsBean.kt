/*
 * Pairs a code with a cancel flag; both must be supplied, with no defaults.
 */
package com.norvivel.zysx.bean

data class SmsBean(val code: String, val isCanceled: Boolean)
