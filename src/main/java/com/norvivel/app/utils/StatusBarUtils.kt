/*
 * Adjusts an Activity window's status bar: lets content draw into the display cutout and under the
 * status bar, sets the icon tint through system UI flags, and sets the bar color.
 * getStatusBarHeight reads the platform dimension through the application context.
 */
package com.norvivel.app.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.norvivel.zysx.App

object StatusBarUtils {
    // -------------------------- 全屏 + 刘海屏 适配（P+） --------------------------
    fun setFullscreenCutout(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 让页面绘制到刘海屏区域
            val window = activity.window
            val attributes = activity.window.attributes
            // SHORT_EDGES lets content extend into a cutout on the short edges of the screen, on
            // Android 9 and above.
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes

            // 页面布局扩展到状态栏下
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    // -------------------------- 状态栏高度 --------------------------
    fun getStatusBarHeight(): Int {
        val app = App.instance
        val res = app.resources
        val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension is absent, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        return res.getDimensionPixelSize(resourceId)
    }

    // -------------------------- 浅色 / 深色模式 --------------------------

    fun setLightStatusBar(activity: Activity) {  // 浅色模式
        if (Build.VERSION.SDK_INT >= 23) {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    fun setDarkStatusBar(activity: Activity) {  // 深色模式
        if (Build.VERSION.SDK_INT >= 23) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, available from API 23, draws dark status bar icons.
            // setLightStatusBar leaves it out, so its icons stay light. Each of these assignments
            // replaces any flags set earlier.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    // -------------------------- 设置状态栏颜色 --------------------------
    fun setStatusBarColor2(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }

    // 状态栏设为透明
    fun resetStatusBarColor(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
