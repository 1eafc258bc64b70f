package app.bootstrap

import com.amap.api.location.AMapLocationClient
import com.norvivel.zysx.App

/**
 * Tells the SDKs that need it that the privacy terms were shown and agreed to, which AMap
 * requires before a location client can be made.
 */
object PrivacyInitializer {
    fun updatePrivacy() {
        AMapLocationClient.updatePrivacyShow(App.instance, true, true)
        AMapLocationClient.updatePrivacyAgree(App.instance, true)
    }
}
