/*
 * Wraps the default EventBus so that a subscriber is registered or unregistered only if its class
 * carries BindEventBus, and only when its current registration state allows the call.
 */
package com.norvivel.app.utils

import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.bean.EventBean
import org.greenrobot.eventbus.EventBus

object EventBusUtils {
    fun isRegistered(subscriber: Any): Boolean {
        return EventBus.getDefault().isRegistered(subscriber)
    }

    fun register(subscriber: Any) {
        // EventBus throws when the same subscriber registers twice, so the isRegistered check must
        // come first.
        if (!isRegistered(subscriber) && subscriber.javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun post(event: EventBean) {
        EventBus.getDefault().post(event)
    }

    fun unregister(subscriber: Any) {
        if (isRegistered(subscriber) && subscriber.javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
