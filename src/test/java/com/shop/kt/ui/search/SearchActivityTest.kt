package com.shop.kt.ui.search

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonObject
import com.shop.kt.R
import com.shop.kt.bean.GoodsDetailBean
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import kt.search.GoodsListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var server: ShopServer

    @After
    fun stop() = server.stop()

    private fun goods(id: String, type: String, name: String) {
        val item = JsonObject()
        item.addProperty("goodsId", id)
        item.addProperty("type", type)
        item.addProperty("goodsName", name)
        item.addProperty("finalPrice", 990)
        item.addProperty("goodsThumbnailUrl", "")
        item.addProperty("shopPlatformImage", "")
        server.goods[id] = item
    }

    private fun open(): SearchActivity {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        ShopTestSupport.waitFor { activity.searchTabView != null && activity.searchTabView.viewPager != null }
        return activity
    }

    private fun pddTab(activity: SearchActivity) =
        activity.searchTabView.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().first { it.tabId == "pdd" }

    private fun names(tab: GoodsListFragment) = tab.adapter.data.map { (it as GoodsDetailBean).goodsName }

    private fun search(activity: SearchActivity, keyword: String) {
        activity.searchInput.setText(keyword)
        activity.searchButton.performClick()
    }

    /** J5 + J7 + J6: a search fills the platform's tab from the server and the history; a tapped history keyword searches again. */
    @Test
    fun searchFillsResultsAndHistoryTapSearchesAgain() {
        server = ShopTestSupport.start()
        goods("1", "pdd", "Red shoes")
        goods("2", "pdd", "Blue shoes")
        goods("3", "pdd", "Red hat")
        goods("4", "tb", "Red mug")
        val activity = open()
        search(activity, "shoes")
        val tab = pddTab(activity)
        ShopTestSupport.waitFor { names(tab) == listOf("Red shoes", "Blue shoes") }
        search(activity, " hat ")
        ShopTestSupport.waitFor { names(tab) == listOf("Red hat") }

        val labels = activity.historyFragment.historyContainer
        assertEquals(listOf("hat", "shoes"), (0 until labels.childCount).map { (labels.getChildAt(it) as TextView).text.toString() })
        labels.getChildAt(1).performClick()
        assertEquals("shoes", activity.searchInput.text.toString())
        ShopTestSupport.waitFor { names(tab) == listOf("Red shoes", "Blue shoes") }
    }

    /** J8: error 5004 shows the authorize prompt and asks at once; confirming opens the platform's authorization page. */
    @Test
    fun unauthorizedPlatformPromptsAuthorization() {
        server = ShopTestSupport.start()
        server.unauthorizedPlatforms.add("pdd")
        val activity = open()
        search(activity, "red")
        val tab = pddTab(activity)
        ShopTestSupport.waitFor { tab.emptyView != null && ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app().getString(R.string.kt_tips_authorize), tab.emptyView.findViewById<TextView>(R.id.tv_title).text.toString())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://s.shop-sdk.example/auth/pdd", shadowOf(app()).nextStartedActivity.getStringExtra("url"))
    }
}
