/*
 * Provides a device identifier and an emulator check. deviceId first uses the value persisted
 * through SpProperty. Failing that, it uses the value from setCachedDeviceId, or else an MD5 of a
 * pseudo IMEI plus the Android ID. Whichever it picks is written back, so later calls return the
 * stored value.
 */
package com.norvivel.app.utils

import android.os.Build
import android.provider.Settings
import com.norvivel.zysx.App

object DeviceUtils {

    /**
     * Stored under the key unique_device_id with an empty default. spDeviceId reads and writes
     * through it.
     */
    private val deviceIdStore = SpProperty("unique_device_id", "")
    private var spDeviceId: String by deviceIdStore

    /**
     * Read only while nothing is persisted. Once deviceId has stored a value, changing this has no
     * effect on it.
     */
    private var cachedDeviceId = ""

    /**
     * 获取 Android ID
     */
    fun getAndroidId(): String {
        // A null from Settings becomes an empty string.
        return Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID)
            ?: ""
    }

    val deviceId: String
        get() {
            if (spDeviceId.isNotEmpty()) return spDeviceId
            val value = cachedDeviceId.ifEmpty { SignUtils.md5Hex(buildPseudoImei() + getAndroidId()) }
            spDeviceId = value
            return spDeviceId
        }

    /**
     * 构建伪 IMEI
     */
    private fun buildPseudoImei(): String {
        // The result is "35" followed by thirteen digits, each one a Build field's length mod 10.
        // For example, a BRAND of length 6 gives the digit 6, and the whole string is 15
        // characters long.
        return "35" +
                Build.BOARD.length % 10 +
                Build.BRAND.length % 10 +
                Build.CPU_ABI.length % 10 +
                Build.DEVICE.length % 10 +
                Build.DISPLAY.length % 10 +
                Build.HOST.length % 10 +
                Build.ID.length % 10 +
                Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 +
                Build.TYPE.length % 10 +
                Build.USER.length % 10
    }

    /**
     * 设置缓存的设备 ID
     */
    fun setCachedDeviceId(deviceId: String) {
        cachedDeviceId = deviceId
    }

    /**
     * 获取缓存的设备 ID
     */
    fun getCachedDeviceId(): String = cachedDeviceId

    /**
     * 检测是否运行在模拟器上
     * @return true 表示是模拟器，false 表示是真机
     */
    fun isEmulator(): Boolean {
        // The checks run in the order shown and the first match returns true. Any exception while
        // reading Build fields gives false.
        try {
            // 检查品牌和设备
            val brand = Build.BRAND
            if (brand.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
                return true
            }

            // 检查指纹
            val fingerprint = Build.FINGERPRINT
            if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
                return true
            }

            // 检查硬件特征
            val hardware = Build.HARDWARE
            if (hardware.contains("goldfish") || hardware.contains("ranchu")) {
                return true
            }

            // 检查型号
            val model = Build.MODEL
            if (model.contains("google_sdk") ||
                model.contains("Emulator") ||
                model.contains("Android SDK built for x86")) {
                return true
            }

            // 检查制造商
            val manufacturer = Build.MANUFACTURER
            if (manufacturer.contains("Genymotion")) {
                return true
            }

            // 检查产品
            val product = Build.PRODUCT
            if (product.contains("sdk_google") ||
                product.contains("google_sdk") ||
                product.contains("sdk") ||
                product.contains("sdk_x86") ||
                product.contains("vbox86p") ||
                product.contains("emulator") ||
                product.contains("simulator")) {
                return true
            }
        } catch (_: Exception) {
            // 异常时保守返回 false
            return false
        }
        return false
    }
}
