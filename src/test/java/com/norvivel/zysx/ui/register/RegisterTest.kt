/*
 * Covers registration and password reset reached from the login screen, using the shared test
 * server. The tests read the captcha and SMS codes straight from the server's maps rather than
 * from the screen. loginScreen clears the session token and every outstanding captcha, so
 * captcha() can rely on exactly one being issued by the screen under test. Each test ends by
 * checking the user record the server stored.
 */
package com.norvivel.zysx.ui.register

import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.toast
import com.norvivel.zysx.ui.login.Account.waitFor
import com.norvivel.zysx.ui.login.LoginActivity
import com.norvivel.zysx.ui.password.ForgetPasswordActivity
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    /** The screen's captcha as the server issued it (the only one outstanding), once the screen shows it. */
    private fun captcha(view: android.view.ViewGroup): String {
        // Exactly one captcha is required, which the clearing in loginScreen guarantees belongs to
        // this screen. The view's second child going GONE is taken as the point where the captcha
        // is shown.
        waitFor { server.captchas.size == 1 && view.getChildAt(1).visibility == android.view.View.GONE }
        // single() fails if more than one captcha is outstanding, rather than picking one of them.
        return server.captchas.values.single()
    }

    private fun loginScreen(): LoginActivity {
        // The empty token logs the session out, so the Mine tab offers its login row.
        UserSession.setToken("")
        server.captchas.clear()
        openMine().binding.layoutLogin.performClick()
        return openNext(LoginActivity::class.java)
    }

    @Test
    fun registerWithTheCaptchaAndSmsCode() {
        val inviter = server.addUser("13900000021", "password1")
        loginScreen().binding.layoutRegister.performClick()
        val register = openNext(RegisterActivity::class.java)
        with(register.binding) {
            etPhoneNum.setText("13900000022")
            etVerificationCode.setText(captcha(viewVerificationCode))
            btnSendSms.performClick()
            waitFor { server.smsCodes["13900000022"] != null }
            // The button switching to a 60-second countdown shows that the SMS request was
            // accepted.
            waitFor { btnSendSms.text == register.getString(R.string.second_stub, 60) }
            etSmsCode.setText(server.smsCodes["13900000022"])
            etPassword.setText("newpass123")
            etDealPassword.setText("654321")
            etInviteCode.setText(inviter.invitationCode)
            btnRegister.performClick()
        }
        waitFor { register.isFinishing }
        assertEquals(register.getString(R.string.register_success), toast())
        val user = server.user("13900000022")!!
        // The server stores exactly what was typed for the password, trade password and inviter.
        assertEquals("newpass123", user.password)
        assertEquals("654321", user.tradePassword)
        assertEquals(inviter, user.inviter)
    }

    @Test
    fun aWrongCaptchaSendsNoSms() {
        loginScreen().binding.layoutRegister.performClick()
        val register = openNext(RegisterActivity::class.java)
        register.binding.etPhoneNum.setText("13900000023")
        // The reversed captcha plus an extra "9" is one character longer than the captcha, so it
        // can never match.
        register.binding.etVerificationCode.setText(captcha(register.binding.viewVerificationCode).reversed() + "9")
        register.binding.btnSendSms.performClick()
        waitFor { toast()?.contains("wrong captcha") == true }
        assertEquals(null, server.smsCodes["13900000023"])
        // A rejected captcha leaves the send button with its plain label and no countdown.
        assertEquals(register.getString(R.string.send_sms), register.binding.btnSendSms.text.toString())
    }

    @Test
    fun resetAForgottenPassword() {
        server.addUser("13900000024", "oldpass123")
        loginScreen().binding.tvForgetPassword.performClick()
        val forget = openNext(ForgetPasswordActivity::class.java)
        with(forget.binding) {
            etPhoneNum.setText("13900000024")
            etVerificationCode.setText(captcha(viewVerificationCode))
            btnSendSms.performClick()
            waitFor { server.smsCodes["13900000024"] != null }
            etSmsCode.setText(server.smsCodes["13900000024"])
            etPassword.setText("newpass456")
            btnResetPassword.performClick()
        }
        waitFor { forget.isFinishing }
        assertEquals(forget.getString(R.string.reset_success), toast())
        // Only the password changes here, and the new value must be what the server now holds.
        assertTrue(server.user("13900000024")!!.password == "newpass456")
    }
}
