package notification

import app.bootstrap.TtsHelper
import com.norvivel.app.utils.GsonProvider
import com.norvivel.zysx.bean.NotificationBean
import com.norvivel.zysx.bean.NotificationMsgBean
import session.UserSession

/**
 * Speaks an arriving payment notice when the notice asks for it and the user turned voice
 * notices on.
 */
class QrReceiptNotifier : NotificationHandler {
    override fun onNotification(notification: NotificationBean) {
        val extra = notification.extras?.get("cn.jpush.android.EXTRA")
        val msg = if (extra.isNullOrEmpty()) NotificationMsgBean()
        else GsonProvider.gson.fromJson(extra, NotificationMsgBean::class.java)
        if (msg.allowVoiceNotice && UserSession.isVoiceRemindOpen() && !notification.alert.isNullOrEmpty()) {
            TtsHelper.speak(notification.alert)
        }
    }
}
