/*
 * Bridges a WebView's browser callbacks to the host activity. File chooser requests open a picture
 * picker, and geolocation prompts run a runtime location permission check. Fullscreen video swaps
 * the WebView, title bar and pull-to-refresh for a video container. JavaScript alert and confirm
 * appear as native dialogs. onShowCustomView and onHideCustomView change the same views and window
 * flags in opposite ways, so they are expected to come in pairs.
 */
package com.norvivel.zysx.ui.web

import android.Manifest
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.app.utils.ApkInstallUtils
import com.norvivel.app.utils.SelectPictureUtils
import com.norvivel.zysx.permission.checkPermissions
import com.point.jkyd.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

open class CustomWebChromeClient(
    private val context: FragmentActivity,
    private val webView: WebView,
    private val videoContainer: ViewGroup,
    private val layoutTitle: View,
    private val refreshLayout: SmartRefreshLayout,
    private val refreshEnabled: Boolean
) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // The picker runs in a coroutine tied to the activity's lifecycle. The callback is
        // answered exactly once: with the chosen files turned into URIs, or with null when the
        // picker returns null, which cancels the page's request.
        context.lifecycleScope.launch {
            SelectPictureUtils.selectPicture(
                activity = context,
                maxSelectNum = 9, //最大选择数量
            )?.let { pictures ->
                filePathCallback?.onReceiveValue(
                    pictures.map { ApkInstallUtils.getFileUri(it) }.toTypedArray()
                )
            } ?: filePathCallback?.onReceiveValue(null)
        }
        // Returning true tells WebView the chooser is handled here, so filePathCallback must be
        // answered later by the coroutine above.
        return true
    }

    /**
     * 定位
     */
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        context.lifecycleScope.launch {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // Both coarse and fine location are requested together. When they are granted, the
            // second true in the call below asks WebView to remember the grant for this origin.
            // When they are denied, the denial is not remembered, so the page can prompt again.
            val grant = checkPermissions(context, permissions)
            if (grant) {
                callback?.invoke(origin, true, true)
            } else {
                callback?.invoke(origin, false, false)
            }
        }
    }


    /**
     * 视频全屏
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        setFullscreen(true)//进入全屏
        webView.visibility = View.GONE
        // Pull-to-refresh is turned off so that a drag over the fullscreen video cannot reload the
        // page.
        refreshLayout.setEnableRefresh(false)
        videoContainer.visibility = View.VISIBLE
        layoutTitle.visibility = View.GONE
        videoContainer.addView(view)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        setFullscreen(false)//退出全屏
        webView.visibility = View.VISIBLE
        // The constructor flag is restored rather than true, so a page whose refresh was off stays
        // that way after leaving fullscreen.
        refreshLayout.setEnableRefresh(refreshEnabled)
        layoutTitle.visibility = View.VISIBLE
        videoContainer.visibility = View.GONE
        // The custom view is removed so the next onShowCustomView starts with an empty container.
        videoContainer.removeAllViews()
    }

    /**
     * 设置Android全屏
     */
    private fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            context.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            context.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // A sensor orientation lets the video rotate with the device. Leaving fullscreen goes
            // back to portrait, which matches the orientation WebActivity fixes.
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * alert浏览器弹窗内容处理方法
     */
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // An alert has only one outcome, so dismissing it by cancel also confirms. Either way the
        // JsResult is resolved and the page's script can continue.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.alert))
            .setMessage(message)
            .setPositiveButton(R.string.sure) { _, _ -> result?.confirm() }
            .setOnCancelListener { result?.confirm() }
            .show()
        return true
    }

    /**
     * confirm浏览器弹窗内容处理方法
     */
    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult
    ): Boolean {
        // Confirm maps the positive button to confirm. Both the negative button and a dismissal
        // map to cancel, so the page's confirm() returns false unless the user taps sure.
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.alert))
            .setMessage(message)
            .setPositiveButton(R.string.sure) { _, _ -> result.confirm() }
            .setNegativeButton(R.string.cancel) { _, _ -> result.cancel() }
            .setOnCancelListener { result.cancel() }
            .show()
        return true
    }
}
