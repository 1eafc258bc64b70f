/*
 * Reads facts about the running app through App.instance (process name, version, Wi-Fi SSID and
 * asset text) and decides from an UpdateBean whether a newer version is offered. Every getter asks
 * the system again on each call, and nothing is cached.
 */
package com.norvivel.app.utils

import android.app.ActivityManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Process
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.UpdateBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AppInfo {

    val packageName get() = App.instance.packageName

    val currentProcessName: String
        get() {
            // Finds this process by matching its pid against the running app processes. If none
            // matches, the result is an empty string.
            val manager = App.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = manager.runningAppProcesses
            for (process in processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName
                }
            }
            return ""
        }
    val packageTag: String
        get() {
            // The result has a leading space, e.g. " pkg/42". Any exception from the package
            // lookup gives an empty string.
            return try {
                val packageName = App.instance.packageName
                val packageInfo = App.instance.packageManager.getPackageInfo(packageName, 0)
                " $packageName/${packageInfo.versionCode}"
            }catch (_: Exception) {
                ""
            }
        }

    fun getVersionName(): String {
        val packageName = App.instance.packageName
        val packageInfo = App.instance.packageManager.getPackageInfo(packageName, 0)
        return packageInfo.versionName
    }

    fun getWifiSsid(): String {
        val manager = App.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = manager.connectionInfo
        // The SSID comes back wrapped in double quotes, which are stripped here.
        return info?.ssid?.replace("\"", "") ?: ""
    }

    fun readAssetText(context: Context, assetFileName: String): String {
        var reader: BufferedReader? = null
        return try {
            reader = BufferedReader(InputStreamReader(context.assets.open(assetFileName)))
            val sb = StringBuilder()
            var line: String? = null
            // A newline is added after every line, including the last. An IOException gives an
            // empty string, and the reader is closed in every case.
            while (reader.readLine().also { line = it } != null) {
                sb.append(line).append('\n')
            }
            sb.toString()
        } catch (_: IOException) {
            ""
        } finally {
            ApkInstallUtils.closeQuietly(reader)
        }
    }

    fun isUpdateAvailable(bean: UpdateBean): Boolean {
        if (!bean.support_android) return false
        val local = getVersionName().split(".").map { NumberParser.parseIntOr(it) }
        val remote = bean.version.split(".").map { NumberParser.parseIntOr(it) }
        // Versions with different segment counts never report an update. Segments that cannot be
        // parsed count as 0.
        if (local.size != remote.size) return false
        // Only the first three segments are compared, left to right. For local 1.2.3 against
        // remote 1.3.0 the comparison stops at 2 < 3 and returns true; equal versions give false.
        if (local.isNotEmpty() && local[0] < remote[0]) return true
        if (local.size >= 2 && local[0] == remote[0] && local[1] < remote[1]) return true
        return local.size >= 3 && local[0] == remote[0] && local[1] == remote[1] && local[2] < remote[2]
    }
}
