package com.shop.kt.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.shop.kt.R
import com.shop.kt.ui.wallet.WalletActivity
import com.shop.kt.ui.withdraw.BindAlipayAliIdActivity
import com.shop.kt.ui.withdraw.BindAlipayPhoneActivity
import com.shop.kt.ui.withdraw.BindAlipayRealnameActivity
import com.shop.kt.ui.withdraw.WithdrawActivity
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import kt.sdk.ShopTestSupport.device
import kt.sdk.ShopTestSupport.fromMine
import kt.sdk.ShopTestSupport.next
import kt.sdk.ShopTestSupport.shop
import kt.sdk.ShopTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Alipay binding's photo flow from the app's start: Mine -> wallet -> withdraw -> phone step -> ID photos -> Alipay id. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindAlipayTest {

    @After
    fun stop() = ShopTestSupport.stopApp()

    private fun picked(activity: BindAlipayRealnameActivity, side: Int, name: String) {
        val file = File(app().cacheDir, name)
        file.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        activity.choiceType = side
        activity.onActivityResult(0x11, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** The ID photo step, reached from the app's start through the withdraw and the phone step. */
    private fun idPhotoStep(): BindAlipayRealnameActivity {
        val mine = ShopTestSupport.signIn(ShopTestSupport.startApp())
        fromMine(mine, 2, WalletActivity::class.java).withdrawButton.performClick()
        next(WithdrawActivity::class.java)
        val phone = next(BindAlipayPhoneActivity::class.java)
        phone.phoneInput.setText("13800000000")
        phone.getCodeButton.performClick()
        waitFor { shop().smsCodes.containsKey("13800000000") }
        phone.codeInput.setText(shop().smsCodes["13800000000"])
        phone.nextStepButton.performClick()
        return next(BindAlipayRealnameActivity::class.java)
    }

    /** The photos picked and uploaded, name and number filled: next opens the Alipay id step. */
    private fun aliIdStep(activity: BindAlipayRealnameActivity): BindAlipayAliIdActivity {
        picked(activity, 1, "front.png")
        picked(activity, 2, "back.png")
        waitFor { activity.idCardBackPath != null }
        activity.etName.setText("Han Meimei")
        activity.etIdCard.setText("110101199001011235")
        activity.tvNextStep.performClick()
        return next(BindAlipayAliIdActivity::class.java)
    }

    /** J11: both ID photos upload to the OCR endpoint; then name and number lead to the Alipay id step with them. */
    @Test
    fun idPhotosUploadThenNextStep() {
        val activity = idPhotoStep()
        val token = activity.intent.getStringExtra("token")
        activity.tvNextStep.performClick()
        assertEquals(app().getString(R.string.kt_toast_pls_upload_idcard), (ShadowToast.getLatestToast().view as TextView).text)
        val next = aliIdStep(activity).intent
        assertEquals("/idcard/$token/front", activity.idCardFrontPath)
        assertEquals(token, next.getStringExtra("token"))
        assertEquals("Han Meimei", next.getStringExtra("realName"))
        assertEquals("/idcard/$token/back", next.getStringExtra("idCardBack"))
    }

    /** J12: the Alipay id step signs only with the agreement ticked, then closes the flow. */
    @Test
    fun aliIdStepSignsWithAgreement() {
        val activity = aliIdStep(idPhotoStep())
        activity.aliIdInput.setText("han@example.com")
        activity.agreeCheckBox.performClick()
        assertFalse(activity.agreed)
        activity.nextStepButton.performClick()
        assertEquals(app().getString(R.string.kt_please_agree_authentication_agreement), (ShadowToast.getLatestToast().view as TextView).text)
        activity.agreementView.performClick()
        activity.nextStepButton.performClick()
        waitFor { activity.isFinishing }
        assertEquals("han@example.com", shop().account(device()).alipayAccount)
    }
}
