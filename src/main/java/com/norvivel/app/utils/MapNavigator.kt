/*
 * Opens driving navigation in an external map app through its URI scheme, or shows a toast naming
 * the missing app when no installed activity handles the link. The three navigate methods only
 * build the deep link; openMapApp resolves and launches it.
 */
package com.norvivel.app.utils

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.norvivel.zysx.App
import com.point.jkyd.R
import com.norvivel.app.utils.ToastUtils

object MapNavigator {

    fun navigateAmap(latitude: String, longitude: String) {
        openMapApp(
            "androidamap://navi?sourceApplication=amap&lat=$latitude&lon=$longitude&dev=0&style=2",
            R.string.not_detect_amap
        )
    }

    fun navigateBaiduMap(latitude: String, longitude: String) {
        // The Baidu link declares its destination as bd09ll, so the latitude and longitude strings
        // are read in that coordinate system.
        openMapApp(
            "baidumap://map/direction?destination=$latitude,$longitude&coord_type=bd09ll&mode=driving",
            R.string.not_detect_baidu_map
        )
    }

    fun navigateTencentMap(latitude: String, longitude: String) {
        openMapApp(
            "qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&tocoord=$latitude,$longitude&referer=YOUR_TENCENT_MAP_KEY",
            R.string.not_detect_tencent_map
        )
    }

    fun openMapApp(uriString: String, @StringRes notDetectResId: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        // Starting an activity from the application context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val app = App.instance
        if (intent.resolveActivity(app.packageManager) != null) {
            app.startActivity(intent)
        } else {
            ToastUtils.showToast(notDetectResId)
        }
    }
}
