/*
 * Adds identifying headers to each outgoing request and then passes it down the OkHttp chain: a
 * bearer token and a raw token when logged in, plus device, build and app details.
 */
package com.norvivel.zysx.network

import android.os.Build

import com.norvivel.zysx.App
import com.norvivel.app.utils.AppInfo
import com.norvivel.app.utils.DeviceUtils
import com.norvivel.app.utils.SignUtils

import session.UserSession

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        // An empty token leaves off both auth headers. addHeader appends, so a request that
        // already carries these names sends them twice.
        if (UserSession.getToken().isNotEmpty()) {
            builder.addHeader("authorization", "Bearer ${UserSession.getToken()}")
            builder.addHeader("token", UserSession.getToken())
        }

        // The deviceid header and the x-cross-token header are both derived from this single
        // value, so they match within one request.
        val deviceid = DeviceUtils.deviceId
        builder
            .addHeader("platform", "android")
            .addHeader("deviceid", deviceid)
            .addHeader("x-cross-token", SignUtils.signWithDeviceId(deviceid))
            // OkHttp takes only printable ASCII in a header value: other characters are dropped.
            .addHeader("brand", Build.BRAND.filter { it in ' '..'~' })
            .addHeader("model", Build.MODEL.filter { it in ' '..'~' })
            .addHeader("appversion", AppInfo.getVersionName())
            .addHeader("systemversion", Build.VERSION.RELEASE)
            .addHeader("isphysicaldevice", if (DeviceUtils.isEmulator()) "0" else "1")
            .addHeader("appid", App.instance.packageName)

        val request = builder.build()
        return chain.proceed(request)
    }
}
