/*
 * Tests paying from scanned QR text: a personal collection code, the payer's own code, a merchant
 * code, and the scan button's result handling. A fresh wallet server is made for each test and
 * stopped after it; users are added and credited on it directly, and both sides' balances are read
 * back. scan opens the Mine tab, then hands the text to QrCodeHandler inside started, which
 * returns the PayActivity that the call launches. Payments go through the PasswordDialog the pay
 * screen shows, and success shows as the screen finishing with a toast.
 */
package com.norvivel.zysx.ui.pay

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.norvivel.zysx.dialog.PasswordDialog
import com.norvivel.zysx.ui.qrcode.CustomCaptureActivity
import org.robolectric.Shadows.shadowOf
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
        // Opening Mine first gives QrCodeHandler a running screen; started returns the PayActivity
        // that the block starts.
        return started(PayActivity::class.java) { QrCodeHandler.handleQrResult(text) }
    }

    @Test
    fun payAPersonalCollectionCode() {
        val payee = server.addUser("13800000003", "pass1234")
        server.addUser("13800000004", "pass1234", tradePassword = "654321")
        server.credit("13800000004", 1, 100.0)
        login(server, "13800000004")
        // The code carries the payee's collect key, currency 1, amount 30 and a mark, and the
        // screen turns the amount into the 30.0 asserted below.
        val pay = scan("qqbl:key=${payee.collectKey}&currency=1&amount=30&mark=tea")
        // The payee's nickname arrives from the server after opening, so it is polled.
        waitFor { pay.binding.tvNickname.text == payee.nickname }
        assertEquals("30.0", pay.binding.etNumber.text.toString())

        pay.binding.btnPay.performClick()
        // The dialog is added asynchronously under the tag PasswordDialog, so the test waits for
        // it before casting.
        waitFor { pay.supportFragmentManager.findFragmentByTag("PasswordDialog") != null }
        val dialog = pay.supportFragmentManager.findFragmentByTag("PasswordDialog") as PasswordDialog
        dialog.binding.etPassword.setText("654321")
        dialog.binding.tvSure.performClick()

        waitFor { pay.isFinishing }
        assertEquals(pay.getString(R.string.pay_success), toast())
        // 100 less 30 leaves the payer 70.0 of coin 1, and the payee, who started with none, holds
        // 30.0.
        assertEquals(70.0, server.balanceOf("13800000004", 1), 0.001)
        assertEquals(30.0, server.balanceOf(payee.mobile, 1), 0.001)
    }

    @Test
    fun payingOnesOwnCodeIsRefusedAndCloses() {
        val me = server.addUser("13800000005", "pass1234")
        login(server, me.mobile)
        // Scanning one's own collect key opens the pay screen, which closes by itself with the
        // pay_func_has_ban toast, before any password is asked for.
        val pay = scan("qqbl:key=${me.collectKey}&currency=1&amount=5&mark=")

        waitFor { pay.isFinishing }
        assertEquals(pay.getString(R.string.pay_func_has_ban), toast())
    }

    @Test
    fun payAMerchant() {
        // apply marks the user as a business with a shop name and a limit of 1000, and its bcode
        // then leads to BusinessPayActivity, whose nickname field shows the shop name.
        val merchant = server.addUser("13800000008", "pass1234").apply { business = 1; shopName = "Tea house"; merchantLimit = 1000.0 }
        server.addUser("13800000009", "pass1234")
        server.credit("13800000009", 6, 100.0)
        login(server, "13800000009")
        openMine()
        val pay = started(BusinessPayActivity::class.java) { QrCodeHandler.handleQrResult(merchant.bcode) }
        waitFor { pay.binding.tvNickname.text == "Tea house" }
        // A merchant code carries no amount, so the test types 25 by hand.
        pay.binding.etNumber.setText("25")
        pay.binding.btnPay.performClick()
        waitFor { pay.supportFragmentManager.findFragmentByTag("PasswordDialog") != null }
        val dialog = pay.supportFragmentManager.findFragmentByTag("PasswordDialog") as PasswordDialog
        dialog.binding.etPassword.setText("123456")
        dialog.binding.tvSure.performClick()

        waitFor { pay.isFinishing }
        // 100 less 25 leaves the payer 75.0 of coin 6, and the merchant receives 25.0.
        assertEquals(75.0, server.balanceOf("13800000009", 6), 0.001)
        assertEquals(25.0, server.balanceOf(merchant.mobile, 6), 0.001)
    }

    @Test
    fun theScannersResultOpensThePayScreenAndAnEmptyOneIsUnrecognized() {
        val payee = server.addUser("13800000010", "pass1234")
        server.addUser("13800000011", "pass1234")
        login(server, "13800000011")
        val mine = openMine()
        // Granting the camera up front lets the scan tap start the capture screen without a
        // permission prompt.
        shadowOf(WalletTestSupport.app).grantPermissions(Manifest.permission.CAMERA)
        val main = mine.requireActivity()

        mine.binding.ivScan.performClick()
        // The capture screen is started for a result from the activity hosting the Mine fragment,
        // so that activity's shadow is polled.
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(CustomCaptureActivity::class.java.name, scan.intent.component?.className)
        // An empty SCAN_RESULT delivered as RESULT_OK must produce the unrecognized_qrcode toast
        // and open nothing.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", ""))
        waitFor { WalletTestSupport.toasted(main.getString(R.string.unrecognized_qrcode)) }

        mine.binding.ivScan.performClick()
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val again = shadowOf(main).nextStartedActivityForResult
        // Drains the application's queue of started activities so the capture screens from both
        // taps are not taken for the one the result starts.
        while (shadowOf(WalletTestSupport.app).nextStartedActivity != null) Unit // the capture screens started
        val pay = started(PayActivity::class.java) {
            shadowOf(main).receiveResult(again.intent, Activity.RESULT_OK,
                Intent().putExtra("SCAN_RESULT", "qqbl:key=${payee.collectKey}&currency=2&amount=8&mark=x"))
        }
        waitFor { pay.binding.tvNickname.text == payee.nickname }
        // Currency 2 in the scanned text becomes the screen's coinId.
        assertEquals(2, pay.coinId)
    }
}
