/*
 * Declares a way for a response object to hand over its item list.
 */
package com.norvivel.zysx.base.feeds

interface FeedsListProvider<T> {
    fun getList(): List<T>?
}
