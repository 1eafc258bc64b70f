package com.norvivel.zysx.ui.person

import android.content.ClipboardManager
import android.content.Context
import com.norvivel.zysx.ui.login.Account.app
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class PersonTest {

    @Test
    fun personalCentreShowsTheUserAndCopiesTheInviteCode() {
        server.addUser("13900000051", "password1").nickname = "Inviter"
        val user = server.addUser("13900000052", "password1", inviter = "13900000051")
        user.nickname = "Me"
        login("13900000052")
        openMine().binding.ivHeader.performClick()
        val person = openNext(PersonCenterActivity::class.java)
        with(person.binding) {
            assertEquals("Me", tvNickname.text.toString())
            assertEquals("13900000052", tvPhone.text.toString())
            assertEquals(user.invitationCode, tvInviteCode.text.toString())
            assertEquals("Inviter", tvSharerNickname.text.toString())
            assertEquals("13900000051", tvSharerPhone.text.toString())
            layoutInviteCode.performClick()
        }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(user.invitationCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun changeTheNicknameFromTheMineTab() {
        login("13900000053")
        val mine = openMine()
        mine.binding.tvNickname.performClick()
        val screen = openNext(ModifyNicknameActivity::class.java)
        screen.binding.etNickname.setText("  New name ")
        screen.binding.btnSave.performClick()
        waitFor { screen.isFinishing }
        assertEquals("New name", server.user("13900000053")!!.nickname)
        assertEquals("New name", UserSession.getUserInfo().user!!.profile!!.nickname)
        mine.onResume()
        assertEquals("New name", mine.binding.tvNickname.text.toString())
    }

    @Test
    fun compositeStatisticsFromThePersonalCentre() {
        login("13900000054")
        openMine().binding.ivHeader.performClick()
        openNext(PersonCenterActivity::class.java).binding.tvComposite.performClick()
        val composite = openNext(com.norvivel.zysx.ui.person.composite.CompositeActivity::class.java)
        waitFor { composite.binding.tvExchange.text.isNotEmpty() && composite.binding.tvDestroy.text.isNotEmpty() }
        assertEquals("${server.exchangeFee}", composite.binding.tvExchange.text.toString())
        assertEquals("${server.withdrawFee}", composite.binding.tvWithdraw.text.toString())
        assertTrue(Regex("\\d+\\.\\d{2}").matches(composite.binding.tvDestroy.text))
    }
}
