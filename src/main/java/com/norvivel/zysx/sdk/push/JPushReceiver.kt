/*
 * Turns JPush broadcasts for a notification arriving or being tapped into a NotificationBean and
 * hands it to the matching handler from PushSdk. onReceive picks the path by intent action, and
 * each dispatch method reads the title and alert text from fixed extras keys. Each dispatch method
 * also collects the remaining extras through extrasAsMap before calling the handler.
 */
package com.norvivel.zysx.sdk.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvivel.zysx.bean.NotificationBean
import java.util.Arrays

/**
 * 接收极光推送的通知到达与通知点击广播，并分发给 PushSdk 的回调。
 */
class JPushReceiver : BroadcastReceiver() {

    /**
     * These six keys are skipped when the extras map is built, so the title, message and app key
     * are not copied into it.
     */
    companion object {
        // 不放入通知附加数据的 extras 键
        val RESERVED_KEYS = Arrays.asList(
            "cn.jpush.android.TITLE",
            "cn.jpush.android.MESSAGE",
            "cn.jpush.android.APPKEY",
            "cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
            "key_show_entity",
            "platform"
        )
    }

    /**
     * Returns null only when the intent carries no extras bundle; otherwise it returns a map in
     * the bundle's key order, which may be empty.
     */
    fun extrasAsMap(intent: Intent): Map<String, String>? {
        val extras = intent.extras ?: return null
        val map = linkedMapOf<String, String>()

        for (key in extras.keySet()) {
            if (!RESERVED_KEYS.contains(key)) {
                // The notification ID is stored as an int, so it is read as one and turned into
                // text; for example, 1234 becomes "1234", and a missing ID becomes "0".
                if (key == "cn.jpush.android.NOTIFICATION_ID") {
                    map[key] = intent.getIntExtra(key, 0).toString()
                } else {
                    // getStringExtra gives null for a value that is not a String, so such values
                    // end up as an empty string in the map.
                    map[key] = intent.getStringExtra(key) ?: ""
                }
            }
        }

        return map
    }

    fun dispatchNotificationOpened(context: Context, intent: Intent) {
        // The title and content are null when their keys are absent, and they are passed on as
        // null.
        val title = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")
        val content = intent.getStringExtra("cn.jpush.android.ALERT")
        val extras = extrasAsMap(intent)

        PushSdk.getNotificationOpenHandler().onNotification(
            NotificationBean(
                title,
                content,
                extras
            )
        )
    }

    fun dispatchNotificationReceived(context: Context, intent: Intent) {
        val title = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")
        val content = intent.getStringExtra("cn.jpush.android.ALERT")
        val extras = extrasAsMap(intent)

        PushSdk.getNotificationReceiveHandler().onNotification(
            NotificationBean(
                title,
                content,
                extras
            )
        )
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // A null or unknown action falls to the else branch, and nothing is dispatched.
        when (intent.action) {
            "cn.jpush.android.intent.NOTIFICATION_OPENED" -> {
                dispatchNotificationOpened(
                    context = context,
                    intent = intent
                )
            }

            "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> {
                dispatchNotificationReceived(
                    context = context,
                    intent = intent
                )
            }

            else -> Unit
        }
    }
}
