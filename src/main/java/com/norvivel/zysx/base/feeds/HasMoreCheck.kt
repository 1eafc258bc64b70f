/*
 * Lets an object report whether more items can be loaded.
 */
package com.norvivel.zysx.base.feeds

interface HasMoreCheck {
    fun hasMore(): Boolean
}
