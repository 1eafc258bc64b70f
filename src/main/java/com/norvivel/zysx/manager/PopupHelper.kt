/*
 * Builds and shows three anchored PopupWindow menus for task records, map navigation and search
 * radius, and animates a 0°/180° arrow for the radius menu. Each show method inflates a binding
 * against the activity's decor view and wraps it in a wrap-content, focusable window that can be
 * dismissed by a touch outside it. It then wires each option to a private handler, measures the
 * content and offsets the window from the anchor by that size. Every handler does its action first
 * and then dismisses the window passed to it. No state is kept between calls, and each call
 * creates a new window.
 */
package com.norvivel.zysx.manager

import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.route.RouteNavigator
import com.norvivel.app.utils.MapNavigator
import com.norvivel.zysx.databinding.PopupWindowPointBinding
import com.norvivel.zysx.databinding.PopupWindowStoreMapBinding
import com.norvivel.zysx.databinding.PopupWindowStoreSearchBinding
import option.RadiusOption
import util.DimenUtils

object PopupHelper {

    /**
     * 箭头旋转动画
     * @param view 目标视图
     * @param reset true从180°转回0°，false从0°转到180°
     */
    fun rotateArrow(view: View, reset: Boolean) {
        // The animation always starts from a fixed angle, not the view's current rotation, so
        // resetting an arrow that is already at 0° first snaps it to 180° and then turns it back.
        val animator = if (reset) {
            ObjectAnimator.ofFloat(view, "rotation", 180f, 0f)
        } else {
            ObjectAnimator.ofFloat(view, "rotation", 0f, 180f)
        }
        animator.duration = 200
        animator.start()
    }

    /**
     * 重置箭头方向
     */
    private fun resetArrow(view: View) {
        // This is used only as the radius popup's dismiss listener, so the arrow turns back
        // however that window closes.
        rotateArrow(view, true)
    }


    /**
     * 显示积分弹窗
     */
    fun showPointPopup(activity: FragmentActivity, anchor: View) {
        // 1. 创建弹窗布局
        val popupView = PopupWindowPointBinding.inflate(activity.layoutInflater, activity.window.decorView as ViewGroup, false)
        // 2. 创建弹窗
        val window = PopupWindow( popupView.root, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
            isOutsideTouchable = true
            isFocusable = true
            // This transparent ColorDrawable works with isOutsideTouchable and isFocusable so that
            // a tap outside the window or the back key dismisses it.
            setBackgroundDrawable(ColorDrawable())
        }

        //点击逛广告
        popupView.tvAdBrowse.setOnClickListener {
            // Each option opens a task record by a fixed string id and then closes this window.
            onAdBrowseClick(window, it)
        }
        //点击刷视频
        popupView.tvVideoCount.setOnClickListener {
            onVideoCountClick(window, it)
        }
        //点击看文章
        popupView.tvArticleReading.setOnClickListener {
            onArticleReadingClick(window, it)
        }
        //点击看小说
        popupView.tvNovelReading.setOnClickListener {
            onNovelReadingClick(window, it)
        }

        // 5. 测量视图并显示在anchor的左侧（右对齐）
        popupView.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // The view has not been laid out yet, so measuring with UNSPECIFIED is what makes
        // measuredWidth nonzero; without it the offset would ignore the popup's size.
        val popupWidth = popupView.root.measuredWidth
        // xOff pulls the window left by its full width plus half the anchor width, using integer
        // division. For example, a popupWidth of 240 and an anchor width of 61 give -240 - 30 =
        // -270.
        popupWindowShow(window, anchor, -popupWidth -anchor.width/2, 0, Gravity.BOTTOM or Gravity.END)

    }

    /**
     * This thin wrapper over showAsDropDown is used only by the point popup; the other two popups
     * call showAsDropDown directly.
     */
    private fun popupWindowShow(window: PopupWindow, anchor: View, xOff: Int, yOff: Int, gravity: Int) {
        window.showAsDropDown(anchor, xOff, yOff, gravity)
    }

    /**
     * 广告浏览点击回调
     */
    private fun onAdBrowseClick(popupWindow: PopupWindow, view: View) {
        RouteNavigator.openTaskRecord("1")
        popupWindow.dismiss()
    }

    /**
     * 刷视频点击回调
     */
    private fun onVideoCountClick(popupWindow: PopupWindow, view: View) {
        RouteNavigator.openTaskRecord("3")
        popupWindow.dismiss()
    }

    /**
     * 看文章点击回调
     */
    private fun onArticleReadingClick(popupWindow: PopupWindow, view: View) {
        RouteNavigator.openTaskRecord("4")
        popupWindow.dismiss()
    }

    /**
     * 看小说点击回调
     */
    private fun onNovelReadingClick(popupWindow: PopupWindow, view: View) {
        RouteNavigator.openTaskRecord("5")
        popupWindow.dismiss()
    }

    /***
     * 显示地图导航弹窗
     */
    fun showMapPopup(activity: FragmentActivity, anchor: View, latitude:String, longitude: String) {
        // 1. 创建弹窗布局
        val popupView = PopupWindowStoreMapBinding.inflate(activity.layoutInflater, activity.window.decorView as ViewGroup, false)
        // 2. 创建弹窗
        val window = PopupWindow( popupView.root, ViewGroup.LayoutParams.WRAP_CONTENT,
                                                       ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(ColorDrawable())
            }

        //点击高德地图导航
        popupView.tvAmap.setOnClickListener {
            // Latitude and longitude stay as strings; each option hands them unchanged to a
            // different MapNavigator method and then dismisses.
            onAmapClick(latitude, longitude, window, it)
        }

        //点击百度地图导航
        popupView.tvBaiduMap.setOnClickListener {
            onBaiduMapClick(latitude, longitude, window, it)
        }

        //点击腾讯地图导航
        popupView.tvTencentMap.setOnClickListener {
            onTencentMapClick(latitude, longitude, window, it)
        }

        // 5. 测量视图以获取尺寸
        popupView.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupWidth = popupView.root.measuredWidth
        // The height is needed because this window is raised, not dropped. yOff is -(popupHeight +
        // dpToPx(37)) and xOff is -(popupWidth + dpToPx(5)), so with TOP or END gravity the popup
        // sits above and left of a plain drop-down position.
        val popupHeight = popupView.root.measuredHeight
        // 6. 按弹窗尺寸偏移后显示
        window.showAsDropDown(anchor, -popupWidth-DimenUtils.dpToPx(5), -popupHeight-DimenUtils.dpToPx(37), Gravity.TOP or Gravity.END)
    }

    //高德地图导航点击回调
    private fun onAmapClick(lat: String, lon: String, popupWindow: PopupWindow, view: View) {
        MapNavigator.navigateAmap(lat, lon)
        popupWindow.dismiss()
    }

    //百度地图导航点击回调
    private fun onBaiduMapClick(lat: String, lon: String, popupWindow: PopupWindow, view: View) {
        MapNavigator.navigateBaiduMap(lat, lon)
        popupWindow.dismiss()
    }

    //腾讯地图导航点击回调
    private fun onTencentMapClick(lat: String, lon: String, popupWindow: PopupWindow, view: View) {
        MapNavigator.navigateTencentMap(lat, lon)
        popupWindow.dismiss()
    }

    /***
     * 显示搜索半径弹窗
    ***/
    fun showRadiusPopup(activity: FragmentActivity, anchor: View, arrow: View, block: (String) -> Unit)  {
        // 旋转箭头
        rotateArrow(arrow, false)
        // 1. 创建弹窗布局
        val popupView = PopupWindowStoreSearchBinding.inflate(activity.layoutInflater, activity.window.decorView as ViewGroup, false)
        // 2. 创建弹窗
        val window = PopupWindow( popupView.root, ViewGroup.LayoutParams.WRAP_CONTENT,
                                                       ViewGroup.LayoutParams.WRAP_CONTENT
             ).apply {
                  isOutsideTouchable = true
                  isFocusable = true
                  setBackgroundDrawable(ColorDrawable())
                  // This listener fires on every dismissal, whether from an option, an outside tap
                  // or the back key, so the arrow rotated at the start of this call turns back.
                  setOnDismissListener {
                      resetArrow(arrow)
                  }
             }

        //点击全部
        popupView.tvAll.setOnClickListener {
            // Each option calls block with its radius string before dismissing, so block runs
            // while the window is still showing and the arrow reset follows.
            selectAllRadius(block, window, it)
        }
        //点击1km
        popupView.tvRadius1.setOnClickListener {
            selectRadius1(block, window, it)
        }
        //点击5km
        popupView.tvRadius2.setOnClickListener {
            selectRadius5(block, window, it)
        }
        //点击10km
        popupView.tvRadius3.setOnClickListener {
            selectRadius10(block, window, it)
        }
        //点击50km
        popupView.tvRadius4.setOnClickListener {
            selectRadius50(block, window, it)
        }
        //点击100km
        popupView.tvRadius5.setOnClickListener {
            selectRadius100(block, window, it)
        }
        //点击200km
        popupView.tvRadius6.setOnClickListener {
            selectRadius200(block, window, it)
        }

        // 4. 测量视图以获取尺寸
        popupView.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Only the width matters here. xOff = -popupWidth with no vertical offset, so a menu 320
        // px wide is shown with xOff -320.
        val popupWidth = popupView.root.measuredWidth
        // 5. 显示在anchor的左侧，右对齐
        window.showAsDropDown(anchor, -popupWidth, 0, Gravity.BOTTOM or Gravity.END)
    }

    //全部半径选择回调
    private fun selectAllRadius(onSelected: (String) -> Unit, popupWindow: PopupWindow, view: View) {
        // The "all" value comes from RadiusOption.allValue(), while the other options pass plain
        // digit strings from "1" to "200".
        onSelected(RadiusOption.allValue()) // 全部
        popupWindow.dismiss()
    }

    //1KM选择回调
    private fun selectRadius1(onSelected: (String) -> Unit, popupWindow: PopupWindow, view: View) {
        onSelected("1") // 1KM
        popupWindow.dismiss()
    }

    //5KM选择回调
    private fun selectRadius5(onSelected: (String) -> Unit, popupWindow: PopupWindow, view: View) {
        onSelected("5") // 5KM
        popupWindow.dismiss()
    }

    //10KM选择回调
    private fun selectRadius10(onSelected: (String) -> Unit, popupWindow: PopupWindow, view: View) {
        onSelected("10") // 10KM
        popupWindow.dismiss()
    }

    //50KM选择回调
    private fun selectRadius50(onSelected: (String) -> Unit, popupWindow: PopupWindow, view: View) {
        onSelected("50") // 50KM
        popupWindow.dismiss()
    }

    //100KM选择回调
    private fun selectRadius100(onSelected: (String) -> Unit, popupWindow: PopupWindow, view: View) {
        onSelected("100") // 100KM
        popupWindow.dismiss()
    }

    //200KM选择回调
    private fun selectRadius200(onSelected: (String) -> Unit, popupWindow: PopupWindow, view: View) {
        onSelected("200") // 200KM
        popupWindow.dismiss()
    }

}
