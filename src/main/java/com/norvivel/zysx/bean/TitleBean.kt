/*
 * Title bar settings: the title string, the side layouts and the background colour, plus two
 * boolean flags.
 */
package com.norvivel.zysx.bean

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * A plain class, not a data class, so equality is by identity.
 */
class TitleBean(
    //标题
    @StringRes val title: Int = 0,
    //右侧布局
    @LayoutRes val rightLayoutRes: Int = 0,
    //左侧布局
    @LayoutRes val leftLayoutRes: Int = 0,
    //标题栏背景颜色
    @ColorInt val backgroundColor: Int = Color.WHITE,
    val showDivider: Boolean = false,
    val usShopTitle: Boolean = false
) {
}
