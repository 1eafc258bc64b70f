package com.norvivel.zysx.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.bean.SmsBean
import com.norvivel.zysx.bean.UserInfoBean
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApi
import kotlinx.coroutines.runBlocking
import session.UserSession
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogRulesTest {
    private val server = TaskTestSupport.server()
    private val mobile = "13800000049"
    private val token = login(server, mobile)
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun stop() = TaskTestSupport.stop(server)

    @Test
    fun passwordDialogPassesOnlySixCharacters() {
        var got: String? = null
        val dialog = PasswordDialog.newInstance(activity) { got = it } as PasswordDialog
        idle()
        dialog.binding.etPassword.setText("12345")
        dialog.binding.tvSure.performClick(); idle()
        assertNull(got)
        assertTrue(dialog.isAdded)
        dialog.binding.etPassword.setText("123456")
        dialog.binding.tvSure.performClick(); idle()
        assertEquals("123456", got)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun smsDialogSendsTheCodeToTheSessionPhoneAndReportsTheTypedCode() {
        runBlocking {
            requestApi<UserInfoBean>(this) {
                request { ApiManager.apiService.fetchUserInfo() }
                onSuccess { UserSession.saveUserInfo(it!!) }
            }.join()
        }
        var got: SmsBean? = null
        val dialog = SmsDialog.show(activity) { got = it } as SmsDialog
        idle()
        dialog.binding.btnSendSms.performClick()
        waitFor { !dialog.binding.btnSendSms.isEnabled }
        assertEquals(activity.getString(R.string.has_send), dialog.binding.btnSendSms.text.toString())
        dialog.binding.etCode.setText(server.smsCodes[mobile])
        dialog.binding.btnSure.performClick(); idle()
        assertEquals(SmsBean(server.smsCodes[mobile]!!, false), got)
    }

    @Test
    fun remarkDialogSeedsItsCounterAndReturnsTheTrimmedText() {
        var got: String? = null
        val dialog = RemarkDialog.show(activity, "abc") { got = it } as RemarkDialog
        idle()
        assertEquals(activity.getString(R.string.slash, 3, 15), dialog.binding.tvNumber.text.toString())
        dialog.binding.etRemark.setText("  ab ")
        dialog.binding.btnSure.performClick(); idle()
        assertEquals("ab", got)
    }
}
