/*
 * Carries an event code with an optional untyped payload that defaults to null.
 */
package com.norvivel.zysx.bean

data class EventBean(val code: Int, val data: Any? = null)
