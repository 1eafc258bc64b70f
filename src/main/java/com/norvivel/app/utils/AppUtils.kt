package com.norvivel.app.utils

import com.norvivel.zysx.App

/**
 * This app's package name and version name, for the web pages' bridge.
 */
object AppUtils {

    fun getPackageName(): String = App.instance.packageName

    fun getVersionName(): String =
        App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName ?: ""
}
