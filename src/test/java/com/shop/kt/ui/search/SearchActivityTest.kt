/*
 * Drives the goods search screen with Robolectric, starting it from the intent the shop tab's
 * search bar records, then checks the keyboard and history, per-platform result tabs, row badges
 * and pictures, history reuse, the authorization prompt, the screen base's status bar and font
 * scale, and configured tabs. Each test seeds the mounted server's goods, configs or unauthorized
 * platforms before open(), so the screen's first loads already see them. The helpers build server
 * items, find a platform's GoodsListFragment by tabId, read its adapter's names, and type a
 * keyword then tap search. stop() resets all process-wide state after each test so nothing carries
 * into the next.
 */
package com.shop.kt.ui.search

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.cloud.config.CloudConfigManager
import com.google.gson.JsonObject
import com.norvivel.zysx.ui.home.KtHomeFragment
import com.norvivel.zysx.ui.main.MainActivity
import com.shop.kt.KtFragment
import com.shop.kt.R
import com.shop.kt.bean.GoodsDetailBean
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import kt.search.GoodsListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The goods search as the shop tab's search bar opens it (J5-J8). */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * One mounted server shared by every test; its maps are filled inside each test and emptied in
     * stop().
     */
    private val server = ShopTestSupport.mounted()
    /**
     * Assigned only by open(); the authorization test uses it to pause and resume the same screen.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<SearchActivity>

    /**
     * Runs after each test: empties the server's goods, configs and unauthorized platforms, the
     * cloud config cache and the bus handlers, then signs out and clears the SDK's user id. These
     * live beyond one activity, so without this a later test would see earlier data or an earlier
     * login.
     */
    @After
    fun stop() {
        server.goods.clear(); server.configs.clear(); server.unauthorizedPlatforms.clear()
        CloudConfigManager.cache.clear()
        event.EventBus.getInstance().handlers.clear()
        session.UserSession.logout()
        app.bootstrap.SdkManager.updateUserId(null)
    }

    /**
     * Adds one goods item keyed by id, replacing any earlier item with that id. A non-null coupon
     * goes in as a one-element "coupon" array holding couponDiscount; with null the key is left
     * out, which is how a row without a badge is made. finalPrice is fixed at 990, and picture
     * fills both the thumbnail and the platform image fields.
     */
    private fun goods(id: String, type: String, name: String, coupon: Int? = null, picture: String = "") {
        val item = JsonObject()
        if (coupon != null) item.add("coupon", com.google.gson.JsonParser.parseString("""[{"couponDiscount":$coupon}]"""))
        item.addProperty("goodsId", id)
        item.addProperty("type", type)
        item.addProperty("goodsName", name)
        item.addProperty("finalPrice", 990)
        item.addProperty("goodsThumbnailUrl", picture)
        item.addProperty("shopPlatformImage", picture)
        server.goods[id] = item
    }

    /** MainActivity's shop tab, its search bar tapped: the screen it starts. */
    private fun open(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The shop fragment is nested: KtHomeFragment sits in the activity's manager and
        // KtFragment in its child manager; first() throws if either is missing.
        val shop = main.supportFragmentManager.fragments.first { it is KtHomeFragment }
            .childFragmentManager.fragments.first { it is KtFragment } as KtFragment
        // searchLayout is only set after an asynchronous step, so wait for it before clicking.
        ShopTestSupport.waitFor { shop.searchLayout != null }
        shop.searchLayout.performClick()
        // The click only records an intent on the shadow; the search screen is built here from
        // that intent, and the controller is kept for later lifecycle calls.
        controller = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val activity = controller.get()
        // The tab view and its pager come later than the activity's creation; tab lookups need
        // both in place.
        ShopTestSupport.waitFor { activity.searchTabView != null && activity.searchTabView.viewPager != null }
        return activity
    }

    /**
     * Picks the GoodsListFragment whose tabId equals id; throws NoSuchElementException if that
     * tab's fragment does not exist yet.
     */
    private fun tab(activity: SearchActivity, id: String) =
        activity.searchTabView.childFragmentManager.fragments.filterIsInstance<GoodsListFragment>().first { it.tabId == id }

    /**
     * The cast expects every adapter entry to be a GoodsDetailBean.
     */
    private fun names(tab: GoodsListFragment) = tab.adapter.data.map { (it as GoodsDetailBean).goodsName }

    /**
     * Sets the text and taps the button, the path a user takes; the keyword is passed untrimmed,
     * so any trimming is the screen's own.
     */
    private fun search(activity: SearchActivity, keyword: String) {
        activity.searchInput.setText(keyword)
        activity.searchButton.performClick()
    }

    /** J5: opens with the keyboard and history; an empty search only hints; a search hides history, back brings it back. */
    @Test
    fun searchScreenFromTheSearchBar() {
        val activity = open()
        val imm = app().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Opening the screen must already have raised the soft keyboard.
        assertTrue(shadowOf(imm).isSoftInputVisible)
        assertTrue(activity.historyFragment.isVisible)
        // A keyword of only spaces starts no search and just toasts the hint.
        search(activity, "  ")
        assertEquals(app().getString(R.string.kt_hint_input_goods_name), (ShadowToast.getLatestToast().view as TextView).text)
        search(activity, "shoes")
        assertFalse(activity.historyFragment.isVisible)
        // The first back returns from results to history; only the second one finishes the screen.
        activity.onBackPressed()
        assertTrue(activity.historyFragment.isVisible)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** J7: each platform's tab lists that platform's matching goods. */
    @Test
    fun resultsPerPlatform() {
        // Three pdd goods, two of them containing "Red", and one tb goods, so each tab's filtered
        // list differs.
        goods("1", "pdd", "Red shoes"); goods("2", "pdd", "Blue shoes"); goods("3", "pdd", "Red hat"); goods("4", "tb", "Red mug")
        val activity = open()
        // The shown tab's first load (no keyword yet) is answered before searching, so it cannot land last.
        ShopTestSupport.waitFor { names(tab(activity, "pdd")).size == 3 }
        search(activity, "red")
        // Lowercase "red" matches "Red shoes" and "Red hat", so matching ignores case, and the
        // server's order (ids 1 then 3) is kept.
        ShopTestSupport.waitFor { names(tab(activity, "pdd")) == listOf("Red shoes", "Red hat") }
        // Selecting the second tab makes the tb fragment load with the current keyword.
        activity.searchTabView.selectTab(1)
        ShopTestSupport.waitFor { names(tab(activity, "tb")) == listOf("Red mug") }
    }

    /** J7: a result row shows its pictures, rounded, and the coupon badge, its word and amount, only for goods with a coupon. */
    @Test
    fun resultRowsShowTheCouponBadgeOnlyWithACoupon() {
        // Only the first item has a coupon (500) and a picture; the second has neither, to compare
        // the two rows.
        goods("1", "pdd", "Red shoes", coupon = 500, picture = ShopTestSupport.picture("row.png", 8)); goods("2", "pdd", "Blue shoes")
        val tab = tab(open(), "pdd")
        ShopTestSupport.waitFor { names(tab) == listOf("Red shoes", "Blue shoes") }
        val rows = tab.recyclerView
        // Measuring and laying out at 1080x1920 makes the list bind its rows; without it
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView
        val coupon = row(0).findViewById<TextView>(R.id.tv_coupons)
        assertTrue(coupon.isShown)
        assertEquals(app().getString(R.string.kt_coupon), coupon.text.toString())
        // A couponDiscount of 500 is shown as "5.00", so the amount is divided by 100 and given
        // two decimals.
        assertEquals(app().getString(R.string.kt_coupon_yuan, "5.00"), row(0).findViewById<TextView>(R.id.tv_back_rate).text.toString())
        assertFalse(row(1).findViewById<TextView>(R.id.tv_coupons).isShown)
        // Both the goods picture and the platform picture must load and be clipped to their
        // outline for rounded corners.
        for (id in listOf(R.id.iv_goods, R.id.iv_from)) {
            val picture = row(0).findViewById<android.widget.ImageView>(id)
            // Pictures load asynchronously, so wait until a bitmap is set.
            ShopTestSupport.waitFor { picture.drawable is android.graphics.drawable.BitmapDrawable }
            assertTrue(picture.clipToOutline)
        }
    }

    /** J6: searches join the history newest first; a tapped keyword searches again. */
    @Test
    fun historyKeywordSearchesAgain() {
        goods("1", "pdd", "Red shoes"); goods("2", "pdd", "Red hat")
        val activity = open()
        // Wait for the unfiltered first load so it cannot arrive after the search and replace its
        // results.
        ShopTestSupport.waitFor { names(tab(activity, "pdd")).size == 2 }
        search(activity, "shoes")
        val tab = tab(activity, "pdd")
        ShopTestSupport.waitFor { names(tab) == listOf("Red shoes") }
        // The padded " hat " must match "Red hat" and appear as "hat" in the history, so both
        // paths trim it.
        search(activity, " hat ")
        ShopTestSupport.waitFor { names(tab) == listOf("Red hat") }

        val labels = activity.historyFragment.historyContainer
        // Newest first: "hat" was searched last, so it is the first label.
        assertEquals(listOf("hat", "shoes"), (0 until labels.childCount).map { (labels.getChildAt(it) as TextView).text.toString() })
        // Tapping the second label, "shoes", fills the input and searches again.
        labels.getChildAt(1).performClick()
        assertEquals("shoes", activity.searchInput.text.toString())
        ShopTestSupport.waitFor { names(tab) == listOf("Red shoes") }
    }

    /** J8: error 5004 (signed in) shows the authorize prompt and asks at once; after the authorization page the tab reloads. */
    @Test
    fun unauthorizedPlatformPromptsAuthorizationThenReloads() {
        // This test needs a signed-in user: it registers one on the API test server, logs in
        // through blocking calls, stores the token and passes the fetched user info to the success
        // handler, all before the screen opens.
        val api = com.norvivel.zysx.core.TestServer.server
        api.addUser("13900000008", "secret8")
        kotlinx.coroutines.runBlocking {
            val service = com.norvivel.zysx.network.ApiManager.apiService
            session.UserSession.setToken(service.loginWithPassword(mapOf("mobile" to "13900000008", "password" to "secret8")).data!!.token)
            com.norvivel.zysx.viewmodel.UserInfoSuccess(com.norvivel.zysx.viewmodel.UserViewModel()).invoke(service.fetchUserInfo().data)
        }
        goods("1", "pdd", "Red shoes")
        // With pdd marked unauthorized, the server answers that platform's search with the
        // unauthorized error.
        server.unauthorizedPlatforms.add("pdd")
        val activity = open()
        search(activity, "red")
        val tab = tab(activity, "pdd")
        // The empty view and the prompt appear asynchronously; wait until both exist.
        ShopTestSupport.waitFor { tab.emptyView != null && ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app().getString(R.string.kt_tips_authorize), tab.emptyView.findViewById<TextView>(R.id.tv_title).text.toString())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the posted work so the authorization page's intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://s.shop-sdk.example/auth/pdd", shadowOf(app()).nextStartedActivity.getStringExtra("url"))

        // Lifting the mark lets the next load succeed.
        server.unauthorizedPlatforms.clear()
        // Pausing and resuming the same screen, as returning from the authorization page does,
        // makes the tab reload and now list the goods.
        controller.pause().resume()
        ShopTestSupport.waitFor { names(tab) == listOf("Red shoes") }
    }

    /** J10 (shop screen base): white status bar with dark icons; text ignores the system font scale. */
    @Test
    fun shopScreenBaseKeepsStatusBarAndFontScale() {
        // The system font scale is set to 1.5 before opening, so a scale of 1 can only come from
        // the screen's own override.
        org.robolectric.RuntimeEnvironment.setFontScale(1.5f)
        val activity = open()
        assertEquals(android.graphics.Color.WHITE, activity.window.statusBarColor)
        // Masking with the flag checks just the light status bar bit, whatever other UI flags are
        // set.
        assertEquals(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, activity.window.decorView.systemUiVisibility and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        assertEquals(1f, activity.resources.configuration.fontScale)
    }

    /** J11 (tabs and pager base): tabs from the search-tab config in sort order; a keyword with a platform's host selects its tab. */
    @Test
    fun configuredTabsAndHostKeywordSelectsItsTab() {
        // The tab config lists jd with sort 2 before tb with sort 1; the expected TB, JD order
        // shows tabs are sorted ascending by sort, not by array order.
        server.configs["904005"] = com.google.gson.JsonParser.parseString("""[{"id":"jd","name":"JD","sort":2},{"id":"tb","name":"TB","sort":1}]""")
        // Ties platform jd to the host "jd.com".
        server.configs["904017"] = com.google.gson.JsonParser.parseString("""[{"platform":"jd","url":"jd.com"}]""")
        val activity = open()
        val tabs = activity.searchTabView.tabLayout
        assertEquals(listOf("TB", "JD"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() })
        // The keyword holds the host in capitals ("JD.com"), yet selects the jd tab at index 1, so
        // host matching ignores case.
        search(activity, "https://item.JD.com/1")
        assertEquals(1, activity.searchTabView.viewPager.currentItem)
        assertEquals("jd", activity.searchTabView.currentTab.id)
    }
}
