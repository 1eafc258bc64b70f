/*
 * Wraps JPushInterface calls made against the App instance and holds the two handlers that
 * JPushReceiver dispatches notifications to. The alias calls draw from one shared counter, so the
 * requests get increasing sequence numbers. Each handler is created on first access and reused
 * afterwards.
 */
package com.norvivel.zysx.sdk.push

import cn.jpush.android.api.JPushInterface
import com.norvivel.zysx.App
import notification.NotificationCallback
import notification.NotificationHandler
import notification.QrReceiptHandler
import notification.QrReceiptNotifier

/**
 * 统一管理 JPush 的接入、别名与回调分发入口。
 */
object PushSdk {

    /**
     * 初始化 JPush 服务。
     */
    fun initJPush() {
        // Debug mode is set before init, so it applies to the setup that follows.
        JPushInterface.setDebugMode(false)
        JPushInterface.init(App.getInstance())
        JPushInterface.setChannel(App.getInstance(), "developer-default")
    }

    /**
     * 打开系统通知设置页。
     */
    fun openNotificationSettings() {
        JPushInterface.goToAppNotificationSettings(App.getInstance())
    }

    /**
     * 获取当前设备的推送注册 ID。
     */
    fun getRegistrationId(): String? = JPushInterface.getRegistrationID(App.getInstance())

    /**
     * 判断系统通知权限是否已开启。
     */
    fun isNotificationEnabled(): Boolean =
        JPushInterface.isNotificationEnabled(App.getInstance()) == 1

    /**
     * 删除当前设备的推送 Alias。
     */
    fun deleteAlias() {
        // The post-increment passes the current value and then raises it, so the first alias
        // request of the process uses 0.
        JPushInterface.deleteAlias(App.getInstance(), sequence++)
    }

    /**
     * 为当前设备设置推送 Alias。
     */
    fun setAlias(
        alias: String?
    ) {
        // setAlias shares the counter with deleteAlias, so a set followed by a delete gets two
        // different sequence numbers, such as 0 and 1.
        JPushInterface.setAlias(App.getInstance(), sequence++, alias)
    }

    /**
     * 获取通知打开回调分发器。
     */
    fun getNotificationOpenHandler(): NotificationCallback {
        return notificationOpenLazy.value
    }

    /**
     * 获取通知接收回调分发器。
     */
    fun getNotificationReceiveHandler(): NotificationHandler {
        return notificationReceiveLazy.value
    }

    private var sequence = 0
    /**
     * Kotlin's lazy is synchronized by default, so one instance is built on first use and returned
     * on every later call.
     */
    private val notificationReceiveLazy = lazy {
        QrReceiptNotifier()
    }
    private val notificationOpenLazy = lazy {
        QrReceiptHandler()
    }
}
