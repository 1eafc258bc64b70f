/*
 * Holds one string id; the empty default allows a no-argument constructor.
 */
package com.norvivel.zysx.bean

data class ShortVideoBean(val id: String = "")
