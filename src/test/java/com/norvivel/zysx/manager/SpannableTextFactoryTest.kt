package com.norvivel.zysx.manager

import com.norvivel.zysx.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "zh")
class SpannableTextFactoryTest {

    @Test
    fun agreementTextLinksTheServiceAgreementAndThePrivacyPolicy() {
        val text = SpannableTextFactory.buildAgreementText()
        val agreement = text.getSpans(0, text.length, UserAgreementSpan::class.java).single()
        val privacy = text.getSpans(0, text.length, PrivacyPolicySpan::class.java).single()
        // The default language is Chinese, on a phone set to Chinese.
        assertEquals("《用户协议》", text.substring(text.getSpanStart(agreement), text.getSpanEnd(agreement)))
        assertEquals("《隐私政策》", text.substring(text.getSpanStart(privacy), text.getSpanEnd(privacy)))
    }
}
