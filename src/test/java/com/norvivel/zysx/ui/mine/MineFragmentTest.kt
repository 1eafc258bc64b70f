/*
 * Tests the Mine tab, with a new server for each test and the screens built through
 * WalletTestSupport destroyed afterwards. Signed out, the tab shows a login row that leads to
 * LoginActivity. Signed in, it shows the nickname and sends the push registration id to the
 * server. The cashback grid opens the shop flow screen. A partner row shows a "not yet open" toast
 * until the server marks partners open, after which the same tap starts WebActivity.
 */
package com.norvivel.zysx.ui.mine

import android.view.View
import cn.jpush.android.api.JPushInterface
import com.norvivel.zysx.core.RoutingTest
import com.norvivel.zysx.ui.login.LoginActivity
import com.norvivel.zysx.ui.mine.WalletTestSupport.app
import com.norvivel.zysx.ui.mine.WalletTestSupport.login
import com.norvivel.zysx.ui.mine.WalletTestSupport.openMine
import com.norvivel.zysx.ui.mine.WalletTestSupport.waitFor
import android.widget.TextView
import com.norvivel.app.utils.SpUtils
import com.norvivel.zysx.ui.coin.flow.ketui.ShopDigitalFlowActivity
import com.norvivel.zysx.ui.mine.WalletTestSupport.find
import com.norvivel.zysx.ui.mine.WalletTestSupport.row
import com.norvivel.zysx.ui.mine.WalletTestSupport.rows
import com.norvivel.zysx.ui.mine.WalletTestSupport.started
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * A new server for each test instance; stop() shuts it down and destroys the screens built by
     * WalletTestSupport, so their event handlers cannot answer later tests.
     */
    private val server = WalletTestSupport.server()

    @After
    fun stop() = WalletTestSupport.stop(server)

    @Test
    fun loggedOutShowsTheLoginRowWhichOpensLogin() {
        UserSession.logout()
        val mine = openMine()

        assertEquals(View.VISIBLE, mine.binding.layoutLogin.visibility)
        assertEquals(View.GONE, mine.binding.layoutUserInfo.visibility)
        // Signed out, the tab's list is expected to hold 8 items.
        assertEquals(8, mine.binding.recyclerView.adapter!!.itemCount)
        mine.binding.layoutLogin.performClick()
        assertEquals(LoginActivity::class.java.name, RoutingTest.nextStarted(app))
    }

    @Test
    fun loggedInShowsTheUserAndBindsThePushId() {
        val user = server.addUser("13800000001", "pass1234")
        login(server, user.mobile)
        val mine = openMine()

        assertEquals(user.nickname, mine.binding.tvNickname.text.toString())
        assertEquals(View.VISIBLE, mine.binding.layoutUserInfo.visibility)
        assertEquals(View.GONE, mine.binding.layoutLogin.visibility)
        val pushId = JPushInterface.getRegistrationID(app)
        assertTrue(pushId.isNotEmpty())
        // The push id reaches the server asynchronously, so the test polls the server's record
        // until it equals the local registration id.
        waitFor { server.pushIdOf(user.mobile) == pushId }
    }

    @Test
    fun shoppingRightsEarningsOpenFromTheCashbackGrid() {
        val user = server.addUser("13800000012", "pass1234")
        server.addShopDigitalFlow(user.mobile, "Green tea", 3.0)
        login(server, user.mobile)
        // The show_shop_digital flag is set before the tab is built; the grid then holds 4 items,
        // and row 3 starts ShopDigitalFlowActivity.
        SpUtils.put("show_shop_digital", true)
        val mine = openMine()
        assertEquals(4, mine.binding.recyclerViewMyCashback.adapter!!.itemCount)

        val flow = started(ShopDigitalFlowActivity::class.java) { row(mine.binding.recyclerViewMyCashback, 3).performClick() }
        waitFor { rows(flow.window.decorView) >= 1 }
        assertTrue(find(row(flow.window.decorView, 0)) { it is TextView && it.text.contains("Green tea") } != null)
    }

    @Test
    fun aPartnerPageOpensOnlyWhileThePartnerIsOpen() {
        // Signed out: an earlier test's token, unknown to this server, would be refused while openMine waits for the user.
        UserSession.logout()
        val mine = openMine()
        // The tap is kept as a lambda returning Unit, so it can be called directly and also passed
        // to startedIntent as the action that starts a screen.
        val travel = { row(mine.binding.recyclerViewCooperation, 3).performClick(); Unit }

        travel()
        waitFor { WalletTestSupport.toast() == app.getString(com.norvivel.zysx.R.string.not_yet_open) }
        // Opening partners on the server turns the same tap from a toast into starting
        // WebActivity, whose url extra is then checked.
        server.partnersOpen = true
        val web = WalletTestSupport.startedIntent(com.norvivel.zysx.ui.web.WebActivity::class.java.name, travel)
        assertEquals("https://m4.app.example/", web.getStringExtra("url"))
    }
}
