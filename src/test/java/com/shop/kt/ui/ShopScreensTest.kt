package com.shop.kt.ui

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.kt.R
import com.shop.kt.ui.rebate.RebateActivity
import com.shop.kt.ui.wallet.WalletActivity
import com.shop.kt.ui.withdraw.BindAlipayPhoneActivity
import com.shop.kt.ui.withdraw.BindAlipayRealnameActivity
import com.shop.kt.ui.withdraw.BindAlipayWithoutPhotoActivity
import com.shop.kt.ui.withdraw.WithdrawActivity
import kt.sdk.KtSdk
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import kt.sdk.ShopTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class ShopScreensTest {
    private lateinit var server: ShopServer

    @After
    fun stop() {
        server.stop()
    }

    private fun device() = KtSdk.getInstance().deviceId

    private fun nextStarted(): Intent = shadowOf(app()).nextStartedActivity

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** J6: my rebate shows today's and total income and the wallet balance, in yuan. */
    @Test
    fun rebateShowsIncomeFromServer() {
        server = ShopTestSupport.start()
        server.addOrder(device(), "Tea", 10000, 1234, true, System.currentTimeMillis())
        val activity = Robolectric.buildActivity(RebateActivity::class.java).setup().get()
        waitFor { activity.todayIncomeText.text.toString() == "¥12.34" }
        assertEquals("¥12.34", activity.totalIncomeText.text.toString())
        assertEquals("¥0.00", activity.yesterdayIncomeText.text.toString())
        assertEquals("¥12.34", activity.walletItem.findViewById<TextView>(R.id.tv_sub_title).text.toString())
    }

    /** J8: the wallet (from the SDK entry, login-gated) shows the balance and cash records and opens the withdraw. */
    @Test
    fun walletShowsBalanceAndOpensWithdraw() {
        server = ShopTestSupport.start(userId = null)
        KtSdk.getInstance().startWalletActivity(app())
        assertNull(shadowOf(app()).nextStartedActivity)
        assertEquals(listOf("login"), ShopTestSupport.actions)
        KtSdk.getInstance().updateUserInfo("u1", 0.5f)
        server.addOrder(device(), "Tea", 10000, 2550, true, System.currentTimeMillis())
        KtSdk.getInstance().startWalletActivity(app())
        val wallet = open(nextStarted(), WalletActivity::class.java)
        waitFor { wallet.balanceView.text.toString() == "25.50" }
        wallet.withdrawButton.performClick()
        assertEquals(WithdrawActivity::class.java.name, nextStarted().component!!.className)
    }

    /** J9 and J13: without a signed account the withdraw opens the binding without photos; once signed, a withdraw moves the balance. */
    @Test
    fun withdrawAfterBindingWithoutPhotos() {
        server = ShopTestSupport.start()
        server.photoFlow = false
        server.addOrder(device(), "Tea", 10000, 2000, true, System.currentTimeMillis())
        val first = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        waitFor { shadowOf(app()).peekNextStartedActivity() != null }
        val intent = nextStarted()
        assertEquals("5013", intent.getStringExtra("signState"))
        val bind = open(intent, BindAlipayWithoutPhotoActivity::class.java)
        bind.etName.setText("Li Lei")
        bind.etAliid.setText("lilei@example.com")
        bind.etIdCard.setText("110101199001011234")
        bind.tvSure.performClick()
        waitFor { bind.isFinishing && first.isFinishing }
        assertEquals("lilei@example.com", server.account(device()).alipayAccount)

        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        waitFor { withdraw.balance == 2000 }
        waitFor { withdraw.bindAliId.text.toString().contains("lilei@example.com") }
        withdraw.moneyEt.setText("25")
        withdraw.btnWith.performClick()
        assertEquals(app().getString(R.string.kt_input_money_must_less_than_balance), (ShadowToast.getLatestToast().view as TextView).text.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        withdraw.moneyEt.setText("5")
        withdraw.btnWith.performClick()
        waitFor { withdraw.isFinishing }
        assertEquals(1500, server.account(device()).balance)
    }

    /** J10: the phone step sends the SMS code, counts down, and its token goes on to the ID photo step. */
    @Test
    fun phoneStepLogsInWithSmsCode() {
        server = ShopTestSupport.start()
        val intent = Intent(app(), BindAlipayPhoneActivity::class.java).putExtra("signState", "4013").putExtra("balance", "100")
        val phone = open(intent, BindAlipayPhoneActivity::class.java)
        phone.phoneInput.setText("13800000000")
        phone.getCodeButton.performClick()
        waitFor { server.smsCodes.containsKey("13800000000") && phone.countdownSeconds < 60 }
        assertTrue(phone.getCodeButton.text.toString().endsWith("s"))
        phone.codeInput.setText(server.smsCodes["13800000000"])
        phone.nextStepButton.performClick()
        waitFor { shadowOf(app()).peekNextStartedActivity() != null }
        val next = nextStarted()
        assertEquals(BindAlipayRealnameActivity::class.java.name, next.component!!.className)
        assertTrue(server.account(device()).tokens.contains(next.getStringExtra("token")))
    }
}
