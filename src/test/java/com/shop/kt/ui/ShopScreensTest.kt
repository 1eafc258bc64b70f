package com.shop.kt.ui

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.shop.kt.R
import com.shop.kt.ui.rebate.RebateActivity
import com.shop.kt.ui.wallet.WalletActivity
import com.shop.kt.ui.withdraw.BindAlipayPhoneActivity
import com.shop.kt.ui.withdraw.BindAlipayRealnameActivity
import com.shop.kt.ui.withdraw.BindAlipayWithoutPhotoActivity
import com.shop.kt.ui.withdraw.WithdrawActivity
import com.norvivel.zysx.ui.mine.MineFragment
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import kt.sdk.ShopTestSupport.device
import kt.sdk.ShopTestSupport.fromMine
import kt.sdk.ShopTestSupport.next
import kt.sdk.ShopTestSupport.shop
import kt.sdk.ShopTestSupport.signIn
import kt.sdk.ShopTestSupport.startApp
import kt.sdk.ShopTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The shop screens from the app's start: the shop tab (home, rebate) and Mine's wallet with its withdraw and binding. */
@RunWith(RobolectricTestRunner::class)
class ShopScreensTest {

    @After
    fun stop() = ShopTestSupport.stopApp()

    private fun now() = System.currentTimeMillis()

    private lateinit var wallet: WalletActivity

    private fun withdraw(mine: MineFragment): WithdrawActivity {
        wallet = fromMine(mine, 2, WalletActivity::class.java)
        wallet.withdrawButton.performClick()
        return next(WithdrawActivity::class.java)
    }

    /** J4: the shop tab without channels shows the placeholder; once the cloud config has them, a tap on it lays the home out. */
    @Test
    fun shopHomeShowsPlaceholderThenChannels() {
        val home = ShopTestSupport.home(startApp())
        assertTrue(home.showingEmpty)
        val empty = home.emptyLayout.getChildAt(0)
        assertEquals(app().getString(R.string.kt_no_data_home), empty.findViewById<TextView>(R.id.tv_title).text.toString())
        shop().configs["904200"] = JsonParser.parseString("""[{"id":"pdd","text":"PDD","sort":1}]""")
        shop().configs["904021"] = JsonParser.parseString("""[{"sort":1,"type":"home_funcation_a","enable":true}]""")
        empty.performClick()
        waitFor { !home.showingEmpty }
        assertEquals(View.VISIBLE, home.refreshLayout.visibility)
        assertTrue(home.channelFragment.isAdded && home.contentFragment.isAdded)
    }

    /** J6: the home's rebate entry opens my rebate with today's and total income and the wallet balance, in yuan. */
    @Test
    fun rebateEntryShowsIncome() {
        val main = startApp()
        signIn(main)
        shop().addOrder(device(), "Tea", 10000, 1234, true, now())
        main.binding.viewPager2.setCurrentItem(0, false)
        ShopTestSupport.home(main).rebateLayout.performClick()
        val activity = next(RebateActivity::class.java)
        waitFor { activity.todayIncomeText.text.toString() == "¥12.34" }
        assertEquals("¥12.34", activity.totalIncomeText.text.toString())
        assertEquals("¥0.00", activity.yesterdayIncomeText.text.toString())
        assertEquals("¥12.34", activity.walletItem.findViewById<TextView>(R.id.tv_sub_title).text.toString())
    }

    /** J8: Mine's "my wallet" opens the wallet with the balance; its button opens the withdraw. */
    @Test
    fun walletFromMineShowsBalanceAndOpensWithdraw() {
        val mine = signIn(startApp())
        shop().addOrder(device(), "Tea", 10000, 2550, true, now())
        val wallet = fromMine(mine, 2, WalletActivity::class.java)
        waitFor { wallet.balanceView.text.toString() == "25.50" }
        wallet.withdrawButton.performClick()
        next(WithdrawActivity::class.java)
    }

    /** J9: to a signed account, a withdraw above the balance is refused and one within it moves the balance; back in the wallet, the new balance and the withdrawal's record with its sign. */
    @Test
    fun withdrawToSignedAccountMovesTheBalance() {
        val mine = signIn(startApp())
        shop().addOrder(device(), "Tea", 10000, 2000, true, now())
        shop().account(device()).alipayAccount = "lilei@example.com"
        val withdraw = withdraw(mine)
        waitFor { withdraw.balance == 2000 && withdraw.bindAliId.text.toString().contains("lilei@example.com") }
        withdraw.moneyEt.setText("abc")
        withdraw.btnWith.performClick()
        assertEquals(app().getString(R.string.kt_hint_input_money), (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        withdraw.moneyEt.setText("25")
        withdraw.btnWith.performClick()
        assertEquals(app().getString(R.string.kt_input_money_must_less_than_balance), (ShadowToast.getLatestToast().view as TextView).text.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        withdraw.moneyEt.setText("5")
        withdraw.btnWith.performClick()
        waitFor { withdraw.isFinishing }
        assertEquals(1500, shop().account(device()).balance)
        ShopTestSupport.comeBack(wallet)
        waitFor { wallet.balanceView.text.toString() == "15.00" }
        val records = (wallet.supportFragmentManager.fragments.first() as kt.wallet.WalletFragment).recyclerView
        records.measure(0, 0); records.layout(0, 0, 1080, 1920)
        assertEquals("-5.00", records.getChildAt(0).findViewById<TextView>(R.id.tv_money).text.toString())
    }

    /** J13: without a signed account (no-photo flow) the withdraw opens the binding without photos, which signs and closes both. */
    @Test
    fun withdrawWithoutAccountBindsWithoutPhotos() {
        val mine = signIn(startApp())
        shop().photoFlow = false
        val withdraw = withdraw(mine)
        val bind = next(BindAlipayWithoutPhotoActivity::class.java)
        assertEquals("5013", bind.intent.getStringExtra("signState"))
        bind.etName.setText("Li Lei")
        bind.etAliid.setText("lilei@example.com")
        bind.etIdCard.setText("110101199001011234")
        bind.tvSure.performClick()
        waitFor { bind.isFinishing && withdraw.isFinishing }
        assertEquals("lilei@example.com", shop().account(device()).alipayAccount)
    }

    /** J10: without a signed account (photo flow) the withdraw opens the phone step; the SMS code's token goes on to the ID photos. */
    @Test
    fun withdrawOpensPhoneStepWhoseSmsLoginLeadsToIdPhotos() {
        val mine = signIn(startApp())
        withdraw(mine)
        val phone = next(BindAlipayPhoneActivity::class.java)
        phone.phoneInput.setText("13800000000")
        phone.getCodeButton.performClick()
        waitFor { shop().smsCodes.containsKey("13800000000") && phone.countdownSeconds < 60 }
        assertTrue(phone.getCodeButton.text.toString().endsWith("s"))
        phone.codeInput.setText(shop().smsCodes["13800000000"])
        phone.nextStepButton.performClick()
        val realname = next(BindAlipayRealnameActivity::class.java)
        assertTrue(shop().account(device()).tokens.contains(realname.intent.getStringExtra("token")))
    }
}
