/*
 * Exposes methods that a page's JavaScript can call, registered by WebFragment under the name
 * "app". Calls that touch the UI (login, opening a URI, verification) are posted to the main
 * thread through the owning fragment's activity, while the string getters answer at once on the
 * bridge thread. Verification parses the JSON result, posts an event with code 10 when ret is 0,
 * and finishes the activity either way.
 */
package com.norvivel.zysx.ui.web

import android.webkit.JavascriptInterface
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.VerifyBean
import com.norvivel.app.utils.AppUtils
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.app.utils.GsonProvider
import java.lang.reflect.Type
import app.route.RouteNavigator
import app.typetoken.TypeToken
import session.UserSession
import com.norvivel.app.utils.ToastUtils

class JsBridge(private val webFragment: WebFragment) {

    companion object {
        @JvmStatic
        fun goLogin() {
            RouteNavigator.openLogin()
        }

        @JvmStatic
        fun openUri(url: String) {
            RouteNavigator.openUri(url)
        }

        @JvmStatic
        fun verifyAndFinish(resultJson: String, bridge: JsBridge) {
            ToastUtils.show("verify: $resultJson")
            val text: Type = object : TypeToken<VerifyBean>() {}.type
            // Malformed JSON yields null instead of throwing, so no event is posted but the
            // activity still finishes below.
            val verifyBean = try {
                GsonProvider.gson.fromJson<VerifyBean?>(resultJson, text)
            } catch (e: Exception) {
                null
            }
            if (verifyBean != null && verifyBean.ret == 0) {
                EventBusUtils.post(
                    EventBean(
                        10,
                        verifyBean
                    )
                )
            }
            bridge.webFragment.activity?.finish()
        }
    }

    // JavaScript calls arrive off the main thread
    private fun postToUi(runnable: Runnable) {
        // When the fragment is detached, activity is null and the call is dropped.
        webFragment.activity?.runOnUiThread(runnable)
    }


    @JavascriptInterface
    fun startLogin(method: Any?) {
        postToUi{goLogin()}
    }

    @JavascriptInterface
    fun getToken(method: Any?): String {
        // Only a page on the host that the screen was opened with gets the session token
        return if (webFragment.isOwnPage()) UserSession.getToken() else ""
    }

    @JavascriptInterface
    fun startUri(method: Any?){
        // Arguments that are not strings are ignored without a reply.
        if (method is String) {
            postToUi{ openUri(method)}
        }
    }

    @JavascriptInterface
    fun verify(method: Any?){
        if (method is String) {
             // Here this is the bridge, which lets verifyAndFinish reach the fragment's activity.
             postToUi{
                 verifyAndFinish(method,this)
             }
        }

    }

    @JavascriptInterface
    fun getVersion(method: Any?): String {
        return AppUtils.getVersionName()
    }

    @JavascriptInterface
    fun getPackageName(method: Any?): String {
        return AppUtils.getPackageName()
    }

    @JavascriptInterface
    fun getBloomSdkAppId(method: Any?): String {
        return "YOUR_BLOOM_SDK_APP_ID"
    }

}
