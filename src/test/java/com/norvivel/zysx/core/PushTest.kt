/*
 * Drives the push receiver with the broadcast actions the push SDK sends. A received payment
 * notice, for a logged-in user whose profile turns voice notices on, must be read aloud by the
 * text-to-speech engine. An opened notice must then start the bill screen. The speech engine only
 * reports success once its init listener is answered, so the test answers it before sending the
 * first broadcast.
 */
package com.norvivel.zysx.core

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.UserBean
import com.norvivel.zysx.bean.ProfileBean
import com.norvivel.zysx.bean.UserInfoBean
import com.norvivel.zysx.sdk.push.JPushReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun receivedPaymentNoticeIsSpokenAndAnOpenedOneShowsTheBill() {
        // The session gets a token and a stored user whose profile has voice_notice set, both
        // before the received broadcast is sent.
        UserSession.setToken("t")
        UserSession.saveUserInfo(UserInfoBean(user = UserBean(id = "1", profile = ProfileBean(voice_notice = true))))
        val received = Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
            .putExtra("cn.jpush.android.ALERT", "Received 10.00")
            .putExtra("cn.jpush.android.EXTRA", "{\"allowVoiceNotice\":true,\"type\":\"collection\"}")
        // The speech engine answers its start in the host.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        app.sendBroadcast(received)
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // spoken text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Received 10.00", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        // The router is set up before the opened notice. The started screen is then read through
        // RoutingTest.nextStarted, which waits for the router's start to reach the main thread.
        routerOn(app)
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"))
        assertEquals("com.norvivel.zysx.ui.bill.BillActivity", RoutingTest.nextStarted(app))
    }
}
