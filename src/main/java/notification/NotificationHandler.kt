package notification

import com.norvivel.zysx.bean.NotificationBean

/**
 * Takes a push notification as it arrives.
 */
fun interface NotificationHandler {
    fun onNotification(notification: NotificationBean)
}
