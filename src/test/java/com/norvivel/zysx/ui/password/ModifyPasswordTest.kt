/*
 * Exercises the change-password screen reached through Mine, the security centre and one of its
 * two rows, once for the login password and once for the trade password. modifyScreen logs in with
 * password1 and returns the opened ModifyPasswordActivity. submit then takes the SMS code the test
 * server recorded, fills the form and presses modify. Changing the login password ends the session
 * and leads to MainActivity. Changing the trade password keeps the user logged in and only closes
 * the screen.
 */
package com.norvivel.zysx.ui.password

import com.norvivel.zysx.ui.login.Account.clickItem
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.nextIntent
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.toast
import com.norvivel.zysx.ui.login.Account.waitFor
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.setting.SecurityCenterActivity
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class ModifyPasswordTest {

    /** Mine tab -> security centre -> one of its two rows. */
    private fun modifyScreen(mobile: String, loginPassword: Boolean): ModifyPasswordActivity {
        login(mobile, "password1")
        // Index 1 of the Mine list opens the security centre.
        clickItem(openMine().binding.recyclerView, 1)
        val security = openNext(SecurityCenterActivity::class.java)
        if (loginPassword) security.binding.tvModifyLoginPassword.performClick()
        else security.binding.tvModifyDealPassword.performClick()
        return openNext(ModifyPasswordActivity::class.java)
    }

    private fun ModifyPasswordActivity.submit(mobile: String, password: String) {
        // The screen fills the phone field itself, so this assert checks that it shows the
        // logged-in number before a code is sent.
        assertEquals(mobile, binding.etPhoneNum.text.toString())
        binding.tvSendCode.performClick()
        // The code is read back from the server's smsCodes map, which has an entry only once the
        // send request has arrived; hence the wait.
        waitFor { server.smsCodes[mobile] != null }
        binding.etCode.setText(server.smsCodes[mobile])
        binding.etPassword.setText(password)
        binding.btnModify.performClick()
    }

    @Test
    fun changeTheLoginPasswordThenTheSessionEnds() {
        val screen = modifyScreen("13900000031", loginPassword = true)
        assertEquals(screen.getString(R.string.title_modify_login_password),
            screen.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        screen.submit("13900000031", "newlogin99")
        // The session ends asynchronously after the change, so it is polled before the toast, the
        // stored password and the next started activity are checked.
        waitFor { !UserSession.isLogin() }
        assertEquals(screen.getString(R.string.reset_success), toast())
        assertEquals("newlogin99", server.user("13900000031")!!.password)
        assertEquals(MainActivity::class.java.name, nextIntent().component!!.className)
    }

    @Test
    fun changeTheTradePasswordOfExactlySixCharacters() {
        val screen = modifyScreen("13900000032", loginPassword = false)
        // A seven-character trade password must draw the six-character toast; submit then retries
        // with six digits and a real code.
        screen.binding.etCode.setText("1")
        screen.binding.etPassword.setText("1234567")
        screen.binding.btnModify.performClick()
        assertEquals(screen.getString(R.string.deal_password_length_must_be_6), toast())
        screen.submit("13900000032", "246810")
        // Success closes the screen, and unlike the login password case the session stays open.
        waitFor { screen.isFinishing }
        assertEquals("246810", server.user("13900000032")!!.tradePassword)
        assertTrue(UserSession.isLogin())
    }
}
