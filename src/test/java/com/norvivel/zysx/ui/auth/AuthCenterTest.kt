/*
 * Walks the verification screens reached from row 2 of the Mine list. Primary verification is one
 * tap that switches the button to its done text, disables it, and raises the user's level to 2 on
 * the server. Face verification first asks for a fee through a tip dialog. payTheFee seeds a
 * level-2 user with a coin 2 balance and confirms the dialog, after which the real-name screen
 * opens. Once the fee is paid, the session's pay count is 1, and a later tap opens the real-name
 * screen without the dialog, charging nothing more.
 */
package com.norvivel.zysx.ui.auth

import com.norvivel.zysx.ui.login.Account.clickItem
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.waitFor
import com.norvivel.zysx.dialog.TipDialog
import com.norvivel.zysx.ui.login.Account.toast
import com.point.jkyd.R
import org.junit.Assert.assertTrue
import session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthCenterTest {

    @Test
    fun primaryVerificationFromTheMineTab() {
        login("13900000061")
        clickItem(openMine().binding.recyclerView, 2)
        val auth = openNext(AuthCenterActivity::class.java)
        assertEquals(auth.getString(R.string.auth_right_now), auth.binding.tvAuthPrimary.text.toString())
        auth.binding.tvAuthPrimary.performClick()
        waitFor { !auth.binding.tvAuthPrimary.isEnabled }
        assertEquals(auth.getString(R.string.has_authed), auth.binding.tvAuthPrimary.text.toString())
        assertEquals(2, server.user("13900000061")!!.vLevel)
        assertFalse(auth.binding.tvAuthPrimary.isEnabled)
    }

    /** A primary-verified user with [balance] GS taps face verification and pays the fee that the dialog asks for. */
    private fun payTheFee(mobile: String, balance: Double): AuthCenterActivity {
        // vLevel 2 is the level the primary test reaches, so this user starts as primary-verified.
        server.addUser(mobile, "password1").vLevel = 2
        server.credit(mobile, 2, balance)
        login(mobile)
        clickItem(openMine().binding.recyclerView, 2)
        val center = openNext(AuthCenterActivity::class.java)
        center.binding.tvAuthFace.performClick()
        waitFor { center.supportFragmentManager.fragments.any { it is TipDialog && it.isResumed } }
        (center.supportFragmentManager.fragments.first { it is TipDialog } as TipDialog).binding.tvSure.performClick()
        return center
    }

    @Test
    fun payTheFeeThenRealNameVerification() {
        // The balance equals the fee, so paying it uses the whole balance.
        payTheFee("13900000062", server.verificationFee)
        val auth = openNext(AuthActivity::class.java)
        // The user info reload after paying lands before the user has typed (else it would undo the verified mark).
        waitFor { UserSession.getPayCount() == 1 }
        auth.binding.etFullName.setText("Li Lei")
        auth.binding.etIdNumber.setText("11010519491231002X")
        auth.binding.btnAuth.performClick()
        waitFor { auth.isFinishing }
        assertEquals(auth.getString(R.string.auth_success), toast())
        assertEquals("11010519491231002X", server.user("13900000062")!!.idCard)
        assertTrue(UserSession.isFaceAuthed())
    }

    @Test
    fun theFeeIsPaidOnceThenTheRealNameStepOpensWithoutIt() {
        // A balance of 5 covers the fee once. The end asserts 5 minus one fee, which shows the
        // second tap charged nothing.
        val center = payTheFee("13900000063", 5.0)
        // The real-name step is left without verifying; the session hears of the payment.
        openNext(AuthActivity::class.java).finish()
        waitFor { UserSession.getPayCount() == 1 }
        // A later tap: the button drops taps within 1.5 s of the last.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        center.binding.tvAuthFace.performClick()
        openNext(AuthActivity::class.java)
        assertFalse(center.supportFragmentManager.fragments.any { it is TipDialog && it.isResumed })
        assertEquals(5.0 - server.verificationFee, server.balanceOf("13900000063", 2), 0.001)
        // The server records a single payment for this user.
        assertEquals(1, server.user("13900000063")!!.payCount)
    }
}
