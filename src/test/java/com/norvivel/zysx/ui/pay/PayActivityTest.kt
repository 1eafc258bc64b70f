package com.norvivel.zysx.ui.pay

import com.norvivel.zysx.dialog.PasswordDialog
import com.norvivel.zysx.ui.mine.QrCodeHandler
import com.norvivel.zysx.ui.mine.WalletTestSupport
import com.norvivel.zysx.ui.mine.WalletTestSupport.login
import com.norvivel.zysx.ui.mine.WalletTestSupport.openMine
import com.norvivel.zysx.ui.mine.WalletTestSupport.started
import com.norvivel.zysx.ui.mine.WalletTestSupport.toast
import com.norvivel.zysx.ui.mine.WalletTestSupport.waitFor
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {
    private val server = WalletTestSupport.server()

    @After
    fun stop() = WalletTestSupport.stop(server)

    /** The scanner hands its text to QrCodeHandler, which opens the pay screen. */
    private fun scan(text: String): PayActivity {
        openMine()
        return started(PayActivity::class.java) { QrCodeHandler.handleQrResult(text) }
    }

    @Test
    fun payAPersonalCollectionCode() {
        val payee = server.addUser("13800000003", "pass1234")
        server.addUser("13800000004", "pass1234", tradePassword = "654321")
        server.credit("13800000004", 1, 100.0)
        login(server, "13800000004")
        val pay = scan("qqbl:key=${payee.collectKey}&currency=1&amount=30&mark=tea")
        waitFor { pay.binding.tvNickname.text == payee.nickname }
        assertEquals("30.0", pay.binding.etNumber.text.toString())

        pay.binding.btnPay.performClick()
        waitFor { pay.supportFragmentManager.findFragmentByTag("PasswordDialog") != null }
        val dialog = pay.supportFragmentManager.findFragmentByTag("PasswordDialog") as PasswordDialog
        dialog.binding.etPassword.setText("654321")
        dialog.binding.tvSure.performClick()

        waitFor { pay.isFinishing }
        assertEquals(pay.getString(R.string.pay_success), toast())
        assertEquals(70.0, server.balanceOf("13800000004", 1), 0.001)
        assertEquals(30.0, server.balanceOf(payee.mobile, 1), 0.001)
    }

    @Test
    fun payingOnesOwnCodeIsRefusedAndCloses() {
        val me = server.addUser("13800000005", "pass1234")
        login(server, me.mobile)
        val pay = scan("qqbl:key=${me.collectKey}&currency=1&amount=5&mark=")

        waitFor { pay.isFinishing }
        assertEquals(pay.getString(R.string.pay_func_has_ban), toast())
    }
}
