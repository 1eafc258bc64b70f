/*
 * Exercises two shared dialogs inside the screens that show them, against the wallet test server.
 * The pay screen's password dialog is reached by feeding a collection QR string to QrCodeHandler.
 * It must refuse five characters, cut longer input to six, and pay once six are given. The data
 * packet exchange screen's loading dialog must be added as soon as the exchange is confirmed. It
 * must be removed again after the server refuses the exchange for lack of balance, without closing
 * the screen.
 */
package com.norvivel.zysx.dialog

import android.view.View
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.ui.mine.WalletTestSupport
import com.norvivel.zysx.ui.mine.WalletTestSupport.login
import com.norvivel.zysx.ui.mine.WalletTestSupport.openMine
import com.norvivel.zysx.ui.mine.WalletTestSupport.started
import com.norvivel.zysx.ui.mine.WalletTestSupport.toast
import com.norvivel.zysx.ui.mine.WalletTestSupport.waitFor
import com.norvivel.zysx.ui.packet.category.DataPacketCategoryActivity
import com.norvivel.zysx.ui.packet.exchange.DataPacketExchangeActivity
import com.norvivel.zysx.ui.packet.my.MyDataPacketActivity
import com.norvivel.zysx.ui.pay.PayActivity
import com.norvivel.zysx.ui.mine.QrCodeHandler
import com.norvivel.zysx.ui.task.TaskTestSupport.row
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Shared dialogs as the app's screens show them. */
@RunWith(RobolectricTestRunner::class)
class DialogRulesTest {
    /**
     * Each test instance has its own server, and stop shuts it down after every test.
     */
    private val server = WalletTestSupport.server()

    @After
    fun stop() = WalletTestSupport.stop(server)

    @Test
    fun payScreensPasswordDialogTakesSixCharactersOnly() {
        val payee = server.addUser("13800000043", "pass1234")
        server.addUser("13800000042", "pass1234", tradePassword = "654321")
        server.credit("13800000042", 1, 100.0)
        login(server, "13800000042")
        openMine()
        // The QR string names the payee's collect key, currency 1 and an amount of 30. With 100
        // credited, a successful payment leaves the 70 asserted at the end.
        val pay = started(PayActivity::class.java) { QrCodeHandler.handleQrResult("qqbl:key=${payee.collectKey}&currency=1&amount=30&mark=tea") }
        waitFor { pay.binding.tvNickname.text == payee.nickname }
        pay.binding.btnPay.performClick()
        waitFor { pay.supportFragmentManager.findFragmentByTag("PasswordDialog") != null }
        val dialog = pay.supportFragmentManager.findFragmentByTag("PasswordDialog") as PasswordDialog
        dialog.binding.etPassword.setText("65432")
        dialog.binding.tvSure.performClick()
        // After a settle step the dialog is still added, so five characters do not submit a
        // payment.
        waitFor { true }
        assertTrue(dialog.isAdded)
        dialog.binding.etPassword.setText("65432199")
        // Eight typed characters keep only the first six, so the field caps its length at six.
        assertEquals("654321", dialog.binding.etPassword.text.toString())
        dialog.binding.tvSure.performClick()
        waitFor { pay.isFinishing }
        assertEquals(70.0, server.balanceOf("13800000042", 1), 0.001)
    }

    @Test
    fun loadingDialogStaysWhileAPacketExchangeIsCheckedAndGoesWithTheRefusal() {
        server.addUser("13800000041", "pass1234")
        login(server, "13800000041")
        val mine = openMine()
        // Row 7 of the Mine list opens my data packets, and its exchange link opens the packet
        // catalogue.
        val my = started(MyDataPacketActivity::class.java) { row(mine.binding.recyclerView, 7).performClick() }
        val catalogue = started(DataPacketCategoryActivity::class.java) { my.findViewById<View>(R.id.tv_to_exchange).performClick() }
        val list = catalogue.supportFragmentManager.fragments.filterIsInstance<FeedsFragment<*, *>>().first()
        waitFor { list.adapter.data.isNotEmpty() }
        // The exchange button on catalogue row 1 opens the exchange screen. This user was never
        // credited, which is why the server answers with insufficient balance.
        val exchange = started(DataPacketExchangeActivity::class.java) { row(list.recyclerView, 1).findViewById<View>(R.id.btn_exchange).performClick() }
        exchange.binding.btnExchangeByGm.performClick()
        waitFor { exchange.supportFragmentManager.fragments.any { it is TipDialog } }
        exchange.supportFragmentManager.fragments.filterIsInstance<TipDialog>().first().binding.tvSure.performClick()
        // The dialog is up before the server's answer (which comes back through the main looper) is handled.
        exchange.supportFragmentManager.executePendingTransactions()
        assertNotNull(exchange.supportFragmentManager.findFragmentByTag("LoadingDialog"))
        waitFor { toast()?.contains("insufficient balance") == true }
        waitFor { exchange.supportFragmentManager.findFragmentByTag("LoadingDialog") == null }
        // The refusal leaves the exchange screen open.
        assertFalse(exchange.isFinishing)
    }
}
