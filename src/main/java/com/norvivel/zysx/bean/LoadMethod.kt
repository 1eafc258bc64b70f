/*
 * Two load modes, refresh or load more; the enum entry naming warning is suppressed.
 */
package com.norvivel.zysx.bean

@Suppress("EnumEntryName")
enum class LoadMethod {
    REFRESH,
    LOAD_MORE
}
