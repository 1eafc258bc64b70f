package com.shop.kt.ui.profit

import android.widget.TextView
import com.shop.kt.R
import com.shop.kt.ui.order.OrderActivity
import com.shop.kt.ui.web.WebActivity
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import kt.sdk.ShopTestSupport.device
import kt.sdk.ShopTestSupport.fromMine
import kt.sdk.ShopTestSupport.next
import kt.sdk.ShopTestSupport.shop
import kt.sdk.ShopTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** Earnings, orders and the in-SDK web page, from Mine's cashback grid. */
@RunWith(RobolectricTestRunner::class)
class ProfitOrderTest {

    @After
    fun stop() = ShopTestSupport.stopApp()

    /** Signed in from the app's start (in a team when [team]) with an own (settled) and a team order, then Mine's grid item at position opens T. */
    private fun <T : android.app.Activity> open(position: Int, type: Class<T>, team: Boolean = false): T {
        val main = ShopTestSupport.startApp()
        if (team) shop().configs["905001"] = com.google.gson.JsonParser.parseString("""[{"has_team":true}]""")
        val mine = ShopTestSupport.signIn(main)
        shop().addOrder(device(), "Tea", 10000, 300, true, System.currentTimeMillis())
        shop().account(device()).orders[0].addProperty("orderStatus", ShopServer.SETTLED)
        shop().addOrder(device(), "Cup", 5000, 200, false, System.currentTimeMillis())
        return fromMine(mine, position, type)
    }

    /** J7: Mine's "my earnings" shows the totals (this month's approved, the rest waiting), today's card and the tip; a card opens the orders at its tab. */
    @Test
    fun earningsShowTotalsAndOpenOrders() {
        val activity = open(0, ProfitActivity::class.java)
        waitFor { activity.profitText.text.toString() == "¥5.00" }
        assertEquals("¥3.00", activity.thisMonthText.text.toString())
        assertEquals("¥2.00", activity.waitText.text.toString())
        val today = activity.findViewById<android.view.View>(R.id.layout_today)
        waitFor { today.findViewById<TextView>(R.id.tv_charge).text.toString() == "¥3.00" }
        assertEquals("1", today.findViewById<TextView>(R.id.tv_order).text.toString())
        waitFor { activity.tipText.text.toString() == app().getString(R.string.kt_profit_tip) }
        today.performClick()
        assertEquals(0, next(OrderActivity::class.java).intent.getIntExtra("select_position", -1))
    }

    /** J7 in a team, on the start command's screen: the own and team tabs over a pager as high as the four period cards. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun earningsInATeamShowTheTabsOverThePeriodCards() {
        val activity = open(0, ProfitActivity::class.java, team = true)
        // The team state comes with the cloud config, and the cards' fragment after it.
        waitFor { activity.findViewById<android.view.View>(R.id.layout_last_month)?.findViewById<TextView>(R.id.tv_order)?.text.toString() == "0" }
        val lastMonth = activity.findViewById<android.view.View>(R.id.layout_last_month)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // a layout pass
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertTrue("pager ${pager.height}, cards to ${lastMonth.bottom}", lastMonth.bottom in 1..pager.height)
    }

    /** J17: the earnings tip opens the in-SDK web page on the help page of the stand-in. */
    @Test
    fun earningsTipOpensHelpPage() {
        val activity = open(0, ProfitActivity::class.java)
        activity.tipLayout.performClick()
        val web = next(WebActivity::class.java)
        assertEquals(System.getProperty("jkyd.server") + "/help/benefit", shadowOf(web.webFragment.webView).lastLoadedUrl)
    }

    /** J18: Mine's "my orders" opens the own tab; the team tab lists the team's orders. */
    @Test
    fun ordersListOwnAndTeamOrders() {
        val activity = open(1, OrderActivity::class.java)
        assertEquals(0, activity.viewPager.currentItem)
        val own = activity.supportFragmentManager.fragments.filterIsInstance<OrderActivity.OrderListFragment>().first()
        waitFor { own.orders.size == 1 }
        assertEquals("Tea", own.orders[0].goodsName)
        activity.viewPager.currentItem = 1
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val team = activity.supportFragmentManager.fragments.filterIsInstance<OrderActivity.OrderListFragment>()
            .first { it.arguments!!.getBoolean("isSelf").not() }
        waitFor { team.orders.size == 1 }
        assertEquals("Cup", team.orders[0].goodsName)
        assertTrue(team.recyclerView.adapter!!.itemCount == 1)
    }
}
