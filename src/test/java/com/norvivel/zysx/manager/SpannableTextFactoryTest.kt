package com.norvivel.zysx.manager

import android.text.Spanned
import android.text.style.ClickableSpan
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

/** The agreement text of the login screen (Mine -> log in): its two links open their documents. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh")
class SpannableTextFactoryTest {

    @Test
    fun loginAgreementLinksOpenTheServiceAgreementAndThePrivacyPolicy() {
        UserSession.setToken("")
        openMine().binding.layoutLogin.performClick()
        val login = openNext(LoginActivity::class.java)
        val text = login.binding.tvAgreement.text as Spanned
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
}
