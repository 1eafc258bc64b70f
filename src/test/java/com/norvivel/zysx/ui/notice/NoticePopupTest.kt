package com.norvivel.zysx.ui.notice

import com.norvivel.zysx.dialog.SystemNoticeDialog
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.waitFor
import com.norvivel.zysx.ui.main.MainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticePopupTest {

    private fun popup(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("SystemNoticeDialog") as SystemNoticeDialog?

    @Test
    fun theNewestNoticePopsUpOnceOnTheMainScreen() {
        server.announce("New rates", "<p>Fees drop on Monday</p>")
        login("13900000101")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(30000) { popup(main)?.isResumed == true }
        assertTrue(popup(main)!!.binding.tvContent.text.toString().contains("Fees drop on Monday"))
        popup(main)!!.binding.btnKnow.performClick()
        waitFor { popup(main) == null }

        // The next start of the app does not show the same notice again.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > end }
        assertNull(popup(again))
    }
}
