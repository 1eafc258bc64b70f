package com.shop.kt.ui

import android.content.Intent
import android.widget.TextView
import com.shop.kt.R
import com.shop.kt.ui.withdraw.BindAlipayAliIdActivity
import kt.sdk.KtSdk
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import kt.sdk.ShopTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class BindAlipayTest {
    private lateinit var server: ShopServer

    @After
    fun stop() {
        server.stop()
        System.clearProperty("jkyd.server")
    }

    private fun device() = KtSdk.getInstance().deviceId

    /** J12: the Alipay id step signs only with the agreement ticked, then closes the flow. */
    @Test
    fun aliIdStepSignsWithAgreement() {
        server = ShopTestSupport.start()
        server.account(device()).tokens.add("t1")
        val intent = Intent(app(), BindAlipayAliIdActivity::class.java).putExtra("token", "t1").putExtra("idCard", "110101199001011235")
            .putExtra("realName", "Han Meimei").putExtra("idCardFont", "/f").putExtra("idCardBack", "/b")
        val activity = Robolectric.buildActivity(BindAlipayAliIdActivity::class.java, intent).setup().get()
        activity.aliIdInput.setText("han@example.com")
        activity.agreeCheckBox.performClick()
        assertFalse(activity.agreed)
        activity.nextStepButton.performClick()
        assertEquals(app().getString(R.string.kt_please_agree_authentication_agreement), (ShadowToast.getLatestToast().view as TextView).text)
        activity.agreementView.performClick()
        activity.nextStepButton.performClick()
        waitFor { activity.isFinishing }
        assertEquals("han@example.com", server.account(device()).alipayAccount)
    }
}
