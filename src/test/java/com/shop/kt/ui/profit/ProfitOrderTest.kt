package com.shop.kt.ui.profit

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.kt.R
import com.shop.kt.ui.order.OrderActivity
import com.shop.kt.ui.web.WebActivity
import kt.sdk.KtSdk
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import kt.sdk.ShopTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class ProfitOrderTest {
    private lateinit var server: ShopServer

    @After
    fun stop() {
        server.stop()
    }

    private fun device() = KtSdk.getInstance().deviceId

    private fun nextStarted(): Intent = shadowOf(app()).nextStartedActivity

    /** J7: earnings show the totals, today's card and the tip; a card opens the orders, the tip the help page. */
    @Test
    fun earningsShowTotalsAndOpenOrdersAndHelp() {
        server = ShopTestSupport.start()
        server.addOrder(device(), "Tea", 10000, 300, true, System.currentTimeMillis())
        server.addOrder(device(), "Cup", 5000, 200, false, System.currentTimeMillis())
        KtSdk.getInstance().startProfitActivity(app())
        val activity = Robolectric.buildActivity(ProfitActivity::class.java, nextStarted()).setup().get()
        waitFor { activity.profitText.text.toString() == "¥5.00" }
        val today = activity.findViewById<android.view.View>(R.id.layout_today)
        waitFor { today.findViewById<TextView>(R.id.tv_charge).text.toString() == "¥3.00" }
        assertEquals("1", today.findViewById<TextView>(R.id.tv_order).text.toString())
        waitFor { activity.tipText.text.toString() == app().getString(R.string.kt_profit_tip) }
        today.performClick()
        val orders = nextStarted()
        assertEquals(OrderActivity::class.java.name, orders.component!!.className)
        assertEquals(0, orders.getIntExtra("select_position", -1))
        activity.tipLayout.performClick()
        val help = nextStarted()
        val web = Robolectric.buildActivity(WebActivity::class.java, help).setup().get()
        assertEquals(System.getProperty("jkyd.server") + "/help/benefit", shadowOf(web.webFragment.webView).lastLoadedUrl)
    }

    /** J18: the orders open on the own tab from the SDK entry; the team tab lists the team's orders. */
    @Test
    fun ordersListOwnAndTeamOrders() {
        server = ShopTestSupport.start()
        server.addOrder(device(), "Tea", 10000, 300, true, System.currentTimeMillis())
        server.addOrder(device(), "Cup", 5000, 200, false, System.currentTimeMillis())
        KtSdk.getInstance().startOrderActivity(app())
        val activity = Robolectric.buildActivity(OrderActivity::class.java, nextStarted()).setup().get()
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

    /** J17: the web page screen finishes without a url. */
    @Test
    fun webPageWithoutUrlFinishes() {
        server = ShopTestSupport.start()
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent(app(), WebActivity::class.java)).setup().get()
        assertTrue(web.isFinishing)
    }
}
