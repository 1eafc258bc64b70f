/*
 * Checks that a calling code picked in the area-code dialog updates both the login screen's label
 * and AreaCodeStore. AreaCodeStore keeps its value for the whole process, so the code is set to 86
 * before and after the test; neighbouring tests therefore see the default.
 */
package com.norvivel.zysx.ui.login

import areacode.AreaCodeStore
import com.norvivel.zysx.area.AreaFragment
import com.norvivel.zysx.dialog.AreaCodeDialog
import com.norvivel.zysx.ui.login.Account.clickItem
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class AreaCodeTest {

    /** The code lives in the process; a fresh one starts at +86, whatever tests ran before. */
    @org.junit.Before
    fun fresh() = AreaCodeStore.setAreaCode(86)

    @After
    fun back() = AreaCodeStore.setAreaCode(86)

    @Test
    fun aCallingCodePickedInTheDialogShowsOnTheLoginScreen() {
        // Clears the token so the Mine tab offers the login row that this test taps.
        UserSession.setToken("")
        openMine().binding.layoutLogin.performClick()
        val login = openNext(LoginActivity::class.java)
        assertEquals("+86", login.binding.tvAreaCode.text.toString())
        login.binding.layoutAreaCode.performClick()
        waitFor { login.supportFragmentManager.findFragmentByTag("AreaCodeDialog") != null }
        val dialog = login.supportFragmentManager.findFragmentByTag("AreaCodeDialog") as AreaCodeDialog
        // The dialog is expected to show 8 region tabs; the first AreaFragment found is the list
        // whose row 1 is tapped below.
        assertEquals(8, dialog.binding.tabLayout.tabCount)
        waitFor { dialog.childFragmentManager.fragments.any { it is AreaFragment && it.isResumed } }
        val asia = dialog.childFragmentManager.fragments.first { it is AreaFragment } as AreaFragment
        // Row 1 of Asia: Hong Kong, +852.
        clickItem(asia.binding.recyclerView, 1)
        // The dialog counts as closed once it is removing or no longer added; either state means
        // the pick was delivered before the label is read.
        waitFor { dialog.isRemoving || !dialog.isAdded }
        assertEquals("+852", login.binding.tvAreaCode.text.toString())
        assertEquals(852, AreaCodeStore.areaCode())
    }
}
