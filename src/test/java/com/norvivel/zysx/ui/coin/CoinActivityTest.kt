/*
 * Drives the coin detail screen, and the exchange screens behind its rows, against the wallet test
 * server. Each test checks what a screen previews and what the server's balances become. coin
 * opens the screen for a coin id through Mine, the person centre and the assets list. exchange
 * opens a row's exchange screen once its limits or prices have loaded. enter types an amount,
 * confirms, and submits a trade password in the PasswordDialog. Each test seeds its user and
 * balances before calling these helpers, since coin logs in and reads the assets list.
 */
package com.norvivel.zysx.ui.coin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.dialog.PasswordDialog
import com.norvivel.zysx.ui.coin.exchange.ExchangeActivity
import com.norvivel.zysx.ui.coin.flow.exchange.ExchangeFlowActivity
import com.norvivel.zysx.ui.coin.flow.withdraw.WithdrawFlowActivity
import com.norvivel.zysx.ui.league.point.LeaguePointActivity
import com.norvivel.zysx.ui.mine.WalletTestSupport
import com.norvivel.zysx.ui.mine.WalletTestSupport.find
import com.norvivel.zysx.ui.mine.WalletTestSupport.login
import com.norvivel.zysx.ui.mine.WalletTestSupport.openMine
import com.norvivel.zysx.ui.mine.WalletTestSupport.row
import com.norvivel.zysx.ui.mine.WalletTestSupport.rows
import com.norvivel.zysx.ui.coin.flow.FlowActivity
import com.norvivel.zysx.ui.mine.WalletTestSupport.started
import com.norvivel.zysx.ui.mine.WalletTestSupport.startedIntent
import com.norvivel.zysx.ui.mine.WalletTestSupport.toast
import com.norvivel.zysx.ui.mine.WalletTestSupport.toasted
import com.norvivel.zysx.ui.mine.WalletTestSupport.waitFor
import com.norvivel.zysx.ui.person.PersonCenterActivity
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoinActivityTest {
    private val server = WalletTestSupport.server()
    private val mobile = "13800000006"

    @After
    fun stop() = WalletTestSupport.stop(server)

    /** Mine -> person centre -> my assets -> the coin's row. */
    private fun coin(coinId: Int): CoinActivity {
        // The login comes before Mine opens, so the header leads to the person centre of this
        // user.
        login(server, mobile)
        val mine = openMine()
        val person = started(PersonCenterActivity::class.java) { mine.binding.ivHeader.performClick() }
        val assets = started(LeaguePointActivity::class.java) { person.binding.tvPoint.performClick() }
        val root = assets.window.decorView
        // The assets list must have more than one item before its data is read for the row index.
        waitFor { ((find(root) { it is RecyclerView } as RecyclerView).adapter?.itemCount ?: 0) > 1 }
        @Suppress("UNCHECKED_CAST")
        val data = ((find(root) { it is RecyclerView } as RecyclerView).adapter as com.chad.library.adapter.base.BaseQuickAdapter<PointBean, *>).data
        // The row is picked at the position of the first asset whose coin_id matches, not at a
        // fixed index.
        return started(CoinActivity::class.java) { row(root, data.indexOfFirst { it.coin_id == coinId }).performClick() }
    }

    /** A row of the coin screen -> the exchange screen, once its limits or prices have come. */
    private fun exchange(row: View): ExchangeActivity {
        val exchange = started(ExchangeActivity::class.java) { row.performClick() }
        // Screens load different data, so either a daily limit or the coin price info being set
        // counts as loaded.
        waitFor { exchange.dailyLimitBean != null || exchange.coin3PriceInfo != null }
        return exchange
    }

    private fun enter(exchange: ExchangeActivity, amount: String, password: String) {
        exchange.binding.etNumber.setText(amount)
        exchange.binding.btnSure.performClick()
        waitFor { exchange.supportFragmentManager.findFragmentByTag("PasswordDialog") != null }
        val dialog = exchange.supportFragmentManager.findFragmentByTag("PasswordDialog") as PasswordDialog
        dialog.binding.etPassword.setText(password)
        dialog.binding.tvSure.performClick()
    }

    @Test
    fun coinDetailShowsBalancesAndTheRowsOfItsCoin() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 1, 100.0)
        val coin = coin(1)

        // A balance of 100 shows as 100 with no decimals, and the locked line is formatted with 0.
        assertEquals("100", coin.binding.tvPoint.text.toString())
        assertEquals(coin.getString(R.string.lock_point_stub, "0"), coin.binding.tvLockPoint.text.toString())
        // For coin 1, the transfer-out and shop rows are visible while the freeze and travel rows
        // are gone.
        assertEquals(View.VISIBLE, coin.binding.layoutTransferOut.visibility)
        assertEquals(View.VISIBLE, coin.binding.layoutShop.visibility)
        assertEquals(View.GONE, coin.binding.layoutFreeze.visibility)
        assertEquals(View.GONE, coin.binding.layoutTravel.visibility)
    }

    @Test
    fun withdrawTakesWhatItsPreviewShowsAndShowsInItsRecords() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 1, 100.0)
        val coin = coin(1)
        val withdraw = exchange(coin.binding.layoutTransferOut)
        withdraw.binding.etNumber.setText("57")
        // 57 and its two fees of 10% each.
        assertEquals("68.4", withdraw.binding.tvRealNum.text.toString())
        enter(withdraw, "57", "123456")

        waitFor { withdraw.isFinishing }
        // 100 minus the previewed 68.4 leaves 31.6, so the server took the amount together with
        // both fees.
        assertEquals(31.6, server.balanceOf(mobile, 1), 0.001)
        // The balance left, 31.599999999999994 in doubles, shows with two decimals on both screens.
        waitFor { coin.binding.tvPoint.text == "31.6" }
        // A newly opened withdraw screen shows the new balance in the same two-decimal form.
        assertEquals("31.6", exchange(coin.binding.layoutTransferOut).binding.tvBalance.text.toString())
        val records = started(WithdrawFlowActivity::class.java) { withdraw.findViewById<View>(R.id.iv_record).performClick() }
        // The withdraw records screen must list at least one row for the withdraw just made.
        waitFor { ((find(records.window.decorView) { it is RecyclerView } as RecyclerView).adapter?.itemCount ?: 0) >= 1 }
    }

    /** A withdraw of [number] from a balance of 100 is refused with [error]; the screen stays and nothing moves. */
    private fun withdrawIsRefused(number: String, tradePassword: String, error: String) {
        // Shared by the two refusal tests. Each one seeds 100 of coin 1, then submits its own
        // amount and password.
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 1, 100.0)
        val withdraw = exchange(coin(1).binding.layoutTransferOut)
        enter(withdraw, number, tradePassword)

        waitFor { toast()?.contains(error) == true }
        assertFalse(withdraw.isFinishing)
        // After either refusal the balance is still the full 100.
        assertEquals(100.0, server.balanceOf(mobile, 1), 0.001)
    }

    /**
     * Other tests succeed with the trade password 123456, while 000000 is refused.
     */
    @Test
    fun aWrongTradePasswordMovesNothing() = withdrawIsRefused("40", "000000", "wrong trade password")

    /**
     * With the same two 10% fees as the preview above, 90 needs 90 + 9 + 9 = 108, more than the
     * 100 held.
     */
    @Test
    fun aWithdrawWhoseFeesTheBalanceCantCoverIsRefused() = withdrawIsRefused("90", "123456", "insufficient balance")

    @Test
    fun exchangeHsToHtAndItsRecord() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 2, 100.0)
        val exchange = exchange(coin(2).binding.layoutExchange)
        // Coin 2's exchange row opens the exchange_2to1 type.
        assertEquals("exchange_2to1", exchange.type)
        enter(exchange, "10", "123456")

        waitFor { exchange.isFinishing }
        // 10 of coin 2 plus 1 more taken leaves 89, and 10 of coin 1 arrives.
        assertEquals(89.0, server.balanceOf(mobile, 2), 0.001)
        assertEquals(10.0, server.balanceOf(mobile, 1), 0.001)
        val records = started(ExchangeFlowActivity::class.java) { exchange.findViewById<View>(R.id.iv_record).performClick() }
        waitFor { ((find(records.window.decorView) { it is RecyclerView } as RecyclerView).adapter?.itemCount ?: 0) >= 1 }
    }

    @Test
    fun freezeGdsChargesItsFeeAndFuelAndShowsInItsRecords() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 3, 50.0)
        server.credit(mobile, 6, 10.0)
        server.freezeFee = 5
        server.freezeFuel = 10
        val coin = coin(3)
        val freeze = exchange(coin.binding.layoutFreeze)
        freeze.binding.etNumber.setText("20")
        // For 20, the preview shows a fee of 1, a total of 21 and a coin 6 charge of 1.
        assertEquals(listOf("1", "21", "1"), listOf(freeze.binding.tvFee, freeze.binding.tvRealNum, freeze.binding.tvGssFee).map { it.text.toString() })
        enter(freeze, "20", "123456")

        waitFor { freeze.isFinishing }
        // 50 minus 21 leaves 29 of coin 3, and 10 minus 1 leaves 9 of coin 6. The 20 itself is
        // held as frozen on the asset.
        assertEquals(29.0, server.balanceOf(mobile, 3), 0.001)
        assertEquals(9.0, server.balanceOf(mobile, 6), 0.001)
        assertEquals(20.0, server.user(mobile)!!.asset(3).freeze, 0.001)
        // Reopening the freeze row after a freeze opens its queued state, whose record button
        // leads to exactly one row.
        val queued = exchange(coin.binding.layoutFreeze)
        val records = started(ExchangeFlowActivity::class.java) { queued.findViewById<View>(R.id.iv_record).performClick() }
        waitFor { rows(records.window.decorView) == 1 }
    }

    @Test
    fun aDailyLimitRefusesAnAmountPastIt() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 1, 100.0)
        // A daily limit of 30 under the withdraw key is below the 40 submitted, so nothing moves.
        server.dailyLimits["withdraw"] = 30.0
        val withdraw = exchange(coin(1).binding.layoutTransferOut)
        enter(withdraw, "40", "123456")

        waitFor { toast()?.contains("daily limit exceeded") == true }
        assertEquals(100.0, server.balanceOf(mobile, 1), 0.001)
    }

    @Test
    fun aPrivateUsersHttToHiExchangeGoesToHi() {
        // With private set to 1, coin 1's to-coin-6 row opens the transfer titled HTT to HI.
        server.addUser(mobile, "pass1234").private = 1
        server.credit(mobile, 1, 100.0)
        val exchange = exchange(coin(1).binding.layoutExchangeToGss)
        assertEquals(exchange.getString(R.string.title_transfer_htt_to_hi), exchange.activityTitle)
        val rules = startedIntent("com.norvivel.zysx.ui.web.WebActivity") { exchange.findViewById<View>(R.id.iv_intro).performClick() }
        assertEquals("https://docs.app.example/ht-hi.html", rules.getStringExtra("url"))
        enter(exchange, "10", "123456")

        waitFor { exchange.isFinishing }
        // The 10 arrives as coin 6, and nothing is credited as coin 2.
        assertEquals(10.0, server.balanceOf(mobile, 6), 0.001)
        assertEquals(0.0, server.balanceOf(mobile, 2), 0.001)
    }

    @Test
    fun hsToHi() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 2, 100.0)
        val exchange = exchange(coin(2).binding.layoutExchangeToGss)
        assertEquals("exchange_2to6", exchange.type)
        enter(exchange, "10", "123456")

        waitFor { exchange.isFinishing }
        // 10 of coin 2 plus 1 more taken leaves 89, and 5 of coin 6 arrives, half the amount.
        assertEquals(89.0, server.balanceOf(mobile, 2), 0.001)
        assertEquals(5.0, server.balanceOf(mobile, 6), 0.001)
    }

    @Test
    fun anExchangeCreditsWhatItsPreviewShows() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 1, 100.0)
        // For 40 at price 1.25 and fee 0.05, the preview credits 40 × 1.25 = 50 and takes 40 + 40
        // × 0.05 = 42. That leaves 58 of coin 1.
        server.todayPrice = 1.25
        server.exchangeFee = 0.05
        val exchange = exchange(coin(1).binding.layoutShop)
        assertEquals("exchange_1to2", exchange.type)
        // The price is awaited before the amount is typed, so the preview uses the price of 1.25.
        waitFor { exchange.todayPrice > 0 }
        exchange.binding.etNumber.setText("40")
        assertEquals(listOf("50", "42"), listOf(exchange.binding.tvRealExchange, exchange.binding.tvRealNum).map { it.text.toString() })
        enter(exchange, "40", "123456")

        waitFor { exchange.isFinishing }
        assertEquals(58.0, server.balanceOf(mobile, 1), 0.001)
        assertEquals(50.0, server.balanceOf(mobile, 2), 0.001)
    }

    @Test
    fun hiToTheMallAndItsRecords() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 6, 100.0)
        val mall = exchange(coin(6).binding.layoutShop)
        assertEquals("mall_transfer", mall.type)
        enter(mall, "10", "123456")

        waitFor { mall.isFinishing }
        // 10 plus 1 more taken leaves 89 of coin 6.
        assertEquals(89.0, server.balanceOf(mobile, 6), 0.001)
        val records = started(WithdrawFlowActivity::class.java) { mall.findViewById<View>(R.id.iv_record).performClick() }
        waitFor { rows(records.window.decorView) >= 1 }
    }

    @Test
    fun hiToTravel() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 6, 100.0)
        val travel = exchange(coin(6).binding.layoutTravel)
        assertEquals("g_shop_transfer", travel.type)
        enter(travel, "15", "123456")

        waitFor { travel.isFinishing }
        // 15 plus a 10% fee of 1.5 leaves 83.5 of coin 6.
        assertEquals(83.5, server.balanceOf(mobile, 6), 0.001)
    }

    @Test
    fun theCoinLedgerListsItsFlows() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 1, 100.0)
        // The negative credit is a second flow on coin 1. The coin 2 credit must not show in coin
        // 1's ledger, so exactly two rows are expected.
        server.credit(mobile, 1, -20.0)
        server.credit(mobile, 2, 5.0)
        val flow = started(FlowActivity::class.java) { coin(1).binding.layoutFlow.performClick() }

        // Waits for at least two rows, then checks that no third one appears.
        waitFor { rows(flow.window.decorView) >= 2 }
        assertEquals(2, rows(flow.window.decorView))
    }

    @Test
    fun cancelAQueuedFreeze() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 3, 50.0)
        val coin = coin(3)
        enter(exchange(coin.binding.layoutFreeze), "20", "123456")
        // The frozen 20 is awaited on the server before the row is reopened in its queued state.
        waitFor { server.user(mobile)!!.asset(3).freeze == 20.0 }

        val queued = exchange(coin.binding.layoutFreeze)
        // While a freeze is queued, the screen shows the queue text and the cancel button, and
        // hides the confirm button.
        assertEquals(View.VISIBLE, queued.binding.tvDescQueue.visibility)
        assertEquals(View.GONE, queued.binding.btnSure.visibility)
        queued.binding.btnCancel.performClick()
        waitFor { queued.supportFragmentManager.findFragmentByTag("PasswordDialog") != null }
        val dialog = queued.supportFragmentManager.findFragmentByTag("PasswordDialog") as PasswordDialog
        dialog.binding.etPassword.setText("123456")
        dialog.binding.tvSure.performClick()

        waitFor { queued.isFinishing }
        assertTrue(toasted(queued.getString(R.string.queue_cancel_success)))
        // Cancelling returns coin 3 to the full 50 and the frozen amount to 0.
        assertEquals(50.0, server.balanceOf(mobile, 3), 0.001)
        assertEquals(0.0, server.user(mobile)!!.asset(3).freeze, 0.001)
    }
}
