/*
 * Logs in through the UI, starting from the Mine tab. A wrong password must show the server's
 * error toast and leave both the login screen open and the session signed out. The right password
 * must then finish the screen and sign the session in. The Mine fragment obtained before logging
 * in is resumed by hand afterwards, to check that it now shows the user's info.
 */
package com.norvivel.zysx.ui.login

import android.view.View
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.toast
import com.norvivel.zysx.ui.login.Account.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun loginFromTheMineTabAndAWrongPasswordIsRefused() {
        server.addUser("13900000011", "rightpass1")
        UserSession.setToken("")
        val mine = openMine()
        assertEquals(View.VISIBLE, mine.binding.layoutLogin.visibility)
        mine.binding.layoutLogin.performClick()
        val login = openNext(LoginActivity::class.java)

        login.binding.etPhoneNum.setText("13900000011")
        login.binding.etPassword.setText("wrongpass")
        login.binding.btnLogin.performClick()
        // The answer arrives asynchronously, so the test polls; contains() allows extra text
        // around the message.
        waitFor { toast()?.contains("wrong mobile or password") == true }
        assertFalse(login.isFinishing)
        assertFalse(UserSession.isLogin())

        login.binding.etPassword.setText("rightpass1")
        login.binding.btnLogin.performClick()
        waitFor { login.isFinishing }
        assertTrue(UserSession.isLogin())
        // The login event reloads the user on the Mine tab.
        waitFor { UserSession.getPhone() == "13900000011" }
        // The Mine tab is never brought back to the front here, so onResume is called directly to
        // make it refresh.
        mine.onResume()
        assertEquals(View.VISIBLE, mine.binding.layoutUserInfo.visibility)
    }
}
