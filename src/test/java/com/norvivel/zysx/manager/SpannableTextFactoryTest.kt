/*
 * Reads the spans the app puts on two texts. Under the zh qualifier, the login screen's agreement
 * text carries two clickable spans. Clicking each, in text order, must start WebActivity with a
 * url extra, and each span's own text is paired with that url. The task centre's reward text is
 * checked after the user places a packet order paid in coin 1. It must carry exactly one bold
 * span, whose trimmed text equals 0.8 formatted by keep3.
 */
package com.norvivel.zysx.manager

import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import util.keep3
import com.norvivel.zysx.ui.task.TaskCenterActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.login.Account.nextIntent
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.LoginActivity
import com.norvivel.zysx.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/** The agreement text of the login screen (Mine -> log in) and the reward text of the task centre (Mine -> task centre). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh")
class SpannableTextFactoryTest {

    @Test
    fun loginAgreementLinksOpenTheServiceAgreementAndThePrivacyPolicy() {
        // An empty token leaves the user logged out, so the Mine tab shows its login entry.
        UserSession.setToken("")
        openMine().binding.layoutLogin.performClick()
        val login = openNext(LoginActivity::class.java)
        val text = login.binding.tvAgreement.text as Spanned
        // Spans are sorted by start offset so the expected list's order does not rest on the order
        // getSpans returns them in.
        val opened = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }.map { span ->
            span.onClick(login.binding.tvAgreement)
            text.substring(text.getSpanStart(span), text.getSpanEnd(span)) to nextIntent().also {
                assertEquals(WebActivity::class.java.name, it.component!!.className)
            }.getStringExtra("url")
        }
        // The default language is Chinese, on a phone set to Chinese.
        assertEquals(listOf("《用户协议》" to "https://docs.example/service-agreement.html",
            "《隐私政策》" to "https://docs.example/privacy-policy.html"), opened)
    }

    @Test
    fun taskCentreRewardTextSetsTheDaysAmountInBold() {
        val server = TaskTestSupport.server()
        val token = TaskTestSupport.login(server, "13800000038")
        var center: TaskCenterActivity? = null
        try {
            server.credit("13800000038", 1, 100.0)
            // 100 of coin 1 is credited first so the packet order placed through the API can be
            // paid before the task centre opens.
            TaskTestSupport.call(server, "/api/packet-orders", """{"packet_id":2,"coin_id":1}""", token)
            TaskTestSupport.tapMineService(3)
            center = TaskTestSupport.started(TaskCenterActivity::class.java)
            TaskTestSupport.waitFor { center.binding.tvReward.isVisible && center.binding.tvReward.text is Spanned }
            val text = center.binding.tvReward.text as Spanned
            val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
            assertEquals(0.8.keep3(), text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)).trim())
        } finally {
            // The activity is unregistered from the event bus and the server is stopped even when
            // an assertion fails.
            center?.let { com.norvivel.app.utils.EventBusUtils.unregister(it) }
            TaskTestSupport.stop(server)
        }
    }
}
