package notification

import app.route.RouteNavigator
import com.norvivel.zysx.bean.NotificationBean

/**
 * An opened payment notice shows the bill of received payments.
 */
class QrReceiptHandler : NotificationCallback {
    override fun onNotification(notification: NotificationBean) {
        RouteNavigator.openBill()
    }
}
