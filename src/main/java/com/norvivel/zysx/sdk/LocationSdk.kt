/*
 * Wraps an AMap location client to get a single high-accuracy fix and hand it to block as a
 * LocationBean, or null on failure. startLocation builds the client lazily through initClient. The
 * client shares one listener and one option set. The activity lifecycle controls it: onPause stops
 * location, and onDestroy destroys the client and clears it, so a later startLocation would build
 * a new one.
 */
package com.norvivel.zysx.sdk

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener
import com.norvivel.zysx.bean.LocationBean
import util.ToastUtils

class LocationSdk(
    private val activity: FragmentActivity,
    block: (LocationBean?) -> Unit,
) {

    /**
     * Null until initClient succeeds, and again after onDestroy.
     */
    private var client: AMapLocationClient? = null
    private val locationListener: AMapLocationListener =
        AMapLocationListener { aMapLocation -> handleLocation(block, aMapLocation) }

    private val clientOption: AMapLocationClientOption = AMapLocationClientOption().apply {
        locationMode = AMapLocationMode.Hight_Accuracy
        // One fix is delivered, then location stops.
        isOnceLocation = true
        // 20 × 1000 = 20,000 ms network timeout.
        httpTimeOut = 20 * 1000L
    }

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                client?.stopLocation()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                client?.onDestroy()
                client = null
            }
        })
    }

    private fun handleLocation(
        block: (LocationBean?) -> Unit,
        aMapLocation: AMapLocation?
    ) {
        // Toasts the raw result on every callback, including the text "null".
        ToastUtils.show(aMapLocation.toString())
        // Error code 0 means success; a null or nonzero result sends null to block.
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            val location = LocationBean(
                aMapLocation.longitude,
                aMapLocation.latitude,
                aMapLocation.province,
                aMapLocation.city,
                aMapLocation.district
            )
            block(location)
        } else {
            block(null)
        }
    }

    fun initClient() {
        // Repeated calls reuse the existing client. If the constructor throws, client stays null
        // and startLocation reports null.
        if (client != null) return
        try {
            client = AMapLocationClient(activity)
            client?.setLocationListener(locationListener)
            client?.setLocationOption(clientOption)
        } catch (e: Exception) {
        }
    }

    fun startLocation() {
        initClient()
        // When client creation failed, the listener is called directly with null, so the caller
        // still gets one answer.
        if (client == null) locationListener.onLocationChanged(null) else client?.startLocation()
    }
}
