/*
 * Immutable record holding one boolean status, which is false unless given.
 */
package com.norvivel.zysx.bean

data class CollectGssBean(
    val status: Boolean = false
)
