package com.shop.kt.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.shop.kt.R
import com.shop.kt.ui.withdraw.BindAlipayAliIdActivity
import com.shop.kt.ui.withdraw.BindAlipayRealnameActivity
import kt.sdk.KtSdk
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import kt.sdk.ShopTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindAlipayTest {
    private lateinit var server: ShopServer

    @After
    fun stop() {
        server.stop()
    }

    private fun device() = KtSdk.getInstance().deviceId

    private fun picked(activity: BindAlipayRealnameActivity, side: Int, name: String) {
        val file = File(app().cacheDir, name)
        file.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        activity.choiceType = side
        activity.onActivityResult(0x11, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** J11: both ID photos upload to the OCR endpoint; then name and number lead to the Alipay id step. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun idPhotosUploadThenNextStep() {
        server = ShopTestSupport.start()
        val intent = Intent(app(), BindAlipayRealnameActivity::class.java).putExtra("token", "t1").putExtra("balance", "100")
        val activity = Robolectric.buildActivity(BindAlipayRealnameActivity::class.java, intent).setup().get()
        activity.tvNextStep.performClick()
        assertEquals(app().getString(R.string.kt_toast_pls_upload_idcard), (ShadowToast.getLatestToast().view as TextView).text)
        picked(activity, 1, "front.png")
        assertNull(activity.idCardFrontPath)
        picked(activity, 2, "back.png")
        waitFor { activity.idCardBackPath != null }
        assertEquals("/idcard/t1/front", activity.idCardFrontPath)
        activity.etName.setText("Han Meimei")
        activity.etIdCard.setText("110101199001011235")
        activity.tvNextStep.performClick()
        val next = shadowOf(app()).nextStartedActivity
        assertEquals(BindAlipayAliIdActivity::class.java.name, next.component!!.className)
        assertEquals("t1", next.getStringExtra("token"))
        assertEquals("Han Meimei", next.getStringExtra("realName"))
        assertEquals("/idcard/t1/back", next.getStringExtra("idCardBack"))
    }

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
