package notification

import com.norvivel.zysx.bean.NotificationBean

/**
 * Takes a push notification that the user opened.
 */
fun interface NotificationCallback {
    fun onNotification(notification: NotificationBean)
}
