/*
 * Exercises the shop tab inside MainActivity with Robolectric: the channel row, function modules,
 * goods feed, tab picker, lazily loaded tabs, animated module images, the image loader and saving
 * share pictures. channels() seeds two channels and three goods on the mounted server before each
 * test, and shopHome() builds MainActivity, digs out the nested KtFragment and waits for its
 * pendingLoad flag. Tests then reach into the home's parts: channelFragment for the row and
 * modules, contentFragment for tabs and pager, and HomeStubFragment wrappers for the feeds,
 * waiting on every asynchronous load. clear() empties the server maps, config cache and bus
 * handlers after each test.
 */
package kt.home

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cloud.config.CloudConfigManager
import com.google.gson.JsonParser
import com.norvivel.zysx.ui.home.KtHomeFragment
import com.norvivel.zysx.ui.main.MainActivity
import com.shop.kt.KtFragment
import com.shop.kt.R
import kt.dialog.HomeTabDialog
import kt.sdk.ShopTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shop tab of MainActivity: channel row, function modules, goods feed and tab picker (J1-J4). */
@RunWith(RobolectricTestRunner::class)
class ShopHomeTest {
    /**
     * One mounted server shared by every test; filled in channels() and each test, emptied in
     * clear().
     */
    private val shop = ShopTestSupport.mounted()
    /**
     * Set by shopHome(); tests read started intents and dialogs from it.
     */
    private lateinit var activity: MainActivity

    /**
     * Seeds each test: pdd (sort 2) and tb (sort 1) channels, each with two goods tabs, tb's first
     * marked default; then two tb mugs and one pdd food item, all priced 1250 with a
     * couponDiscount of 500.
     */
    @Before
    fun channels() {
        // Cleared first so the home reads this test's channel config and not a cached one.
        CloudConfigManager.cache.clear()
        shop.configs["904200"] = JsonParser.parseString(
            """[{"id":"pdd","text":"PDD","sort":2,"list":[{"name":"P all","type":"pdd"},{"name":"P food","type":"pdd","keyword":"food"}]},
               {"id":"tb","text":"TB","sort":1,"list":[{"name":"T all","type":"tb","default":true},{"name":"T red","type":"tb","keyword":"red"}]}]""")
        for ((id, type, name) in listOf(Triple("1", "tb", "Red mug"), Triple("2", "tb", "Blue mug"), Triple("3", "pdd", "Dog food"))) {
            shop.goods[id] = JsonParser.parseString(
                """{"goodsId":"$id","type":"$type","goodsName":"$name","finalPrice":1250,"couponDiscount":500,"goodsThumbnailUrl":"","shopPlatformImage":""}""").asJsonObject
        }
    }

    @After
    fun clear() {
        shop.configs.clear(); shop.goods.clear(); shop.reports.clear()
        CloudConfigManager.cache.clear()
        event.EventBus.getInstance().handlers.clear()
    }

    /**
     * Builds one module item with sort 10 - id, so higher ids sort lower: item(7) has sort 3 and
     * item(1) sort 9. The module tests below rely on this reversed order.
     */
    private fun item(id: Int) = """{"dataId":"d$id","image":"","sort":${10 - id},"title":"t$id","url":"https://app.shop-sdk.example/p$id"}"""

    private fun shopHome(): KtFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = activity.supportFragmentManager.fragments.first { it is KtHomeFragment }
        val kt = tab.childFragmentManager.fragments.first { it is KtFragment } as KtFragment
        // Waits until the home's pendingLoad flag is true before any test reads its parts.
        ShopTestSupport.waitFor { kt.pendingLoad }
        return kt
    }

    /**
     * Each feed sits inside a HomeStubFragment; mapNotNull drops stubs whose content fragment is
     * still null, while content of another type would throw on the cast.
     */
    private fun feeds(kt: KtFragment): List<HomeFeedFragment> = kt.contentFragment.childFragmentManager.fragments
        .filterIsInstance<HomeStubFragment>().mapNotNull { it.contentFragment as HomeFeedFragment? }

    /**
     * Reads the label of each tab's custom view, in tab order.
     */
    private fun tabNames(kt: KtFragment) = (0 until kt.contentFragment.tabLayout.tabCount).map {
        kt.contentFragment.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString()
    }

    /** J1: channels sorted into the row, the first highlighted; a tap highlights it and shows its goods tabs. */
    @Test
    fun channelRowSwitchesTheGoodsTabs() {
        val kt = shopHome()
        val row = kt.channelFragment.tabContainer
        ShopTestSupport.waitFor { row.childCount == 2 }
        // TB comes first although listed second, since its sort (1) is lower than PDD's (2).
        assertEquals("TB", row.getChildAt(0).findViewById<TextView>(R.id.tv_tab).text)
        assertEquals(Color.parseColor("#FF6900"), row.getChildAt(0).findViewById<TextView>(R.id.tv_tab).currentTextColor)
        assertEquals(listOf("T all", "T red"), tabNames(kt))

        row.getChildAt(1).performClick()
        ShopTestSupport.waitFor { tabNames(kt) == listOf("P all", "P food") }
        assertEquals(Color.parseColor("#FF6900"), row.getChildAt(1).findViewById<TextView>(R.id.tv_tab).currentTextColor)
        // The channel no longer selected goes back to the kt_22 colour.
        assertEquals(activity.getColor(R.color.kt_22), row.getChildAt(0).findViewById<TextView>(R.id.tv_tab).currentTextColor)
    }

    /** J2: enabled modules in order (icon grid, then A); a tap opens the item's page and reports it. */
    @Test
    fun functionModulesOpenTheirPages() {
        // Modules: a with sort 2, the area with sort 1, b with sort 0 but disabled, so only the
        // area and then a should appear.
        shop.configs["904021"] = JsonParser.parseString(
            """[{"sort":2,"type":"home_funcation_a","enable":true},{"sort":1,"type":"home_function_area","enable":true},{"sort":0,"type":"home_funcation_b","enable":false}]""")
        shop.configs["500004"] = JsonParser.parseString("[" + (1..4).joinToString(",") { item(it) } + "]")
        shop.configs["500201"] = JsonParser.parseString("[" + (1..7).joinToString(",") { item(it) } + "]")
        val push = shopHome().channelFragment
        ShopTestSupport.waitFor { push.functionAView != null && push.areaView != null }
        // The container holds exactly the two enabled views, ascending by sort, and b is never
        // built.
        assertEquals(listOf(push.areaView, push.functionAView), (0 until push.functionContainer.childCount).map { push.functionContainer.getChildAt(it) })
        assertEquals(null, push.functionBView)

        val area = push.areaView
        ShopTestSupport.waitFor { area.findViewById<TextView>(R.id.function_name) != null }
        // Of the seven area items, item 7 has the lowest sort (3), so it comes first.
        assertEquals("t7", area.findViewById<TextView>(R.id.function_name).text)
        // Module a's four items have sorts 9 down to 6, so its first image is item 4, which opens
        // p4 and is reported as position 0 with dataId d4.
        push.functionAView.findViewById<ImageView>(R.id.iv_function_a_1).performClick()
        assertEquals("https://app.shop-sdk.example/p4", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        ShopTestSupport.waitFor { shop.reports.any { it.toString().contains("homeFunction.a.0.d4") } }
    }

    /** J3: the default tab's feed shows the channel's goods as cards, without paging; a card opens the goods detail. */
    @Test
    fun goodsFeedShowsCardsAndOpensDetail() {
        val kt = shopHome()
        // The header (channel row and modules) scrolls away with the feed, as the title and search rows do.
        val header = kt.channelFragment.requireView().layoutParams as com.google.android.material.appbar.AppBarLayout.LayoutParams
        assertEquals(com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL, header.scrollFlags)
        // The default tb channel has two goods, so wait for a feed holding both.
        ShopTestSupport.waitFor { feeds(kt).any { it.adapter.data.size == 2 } }
        val feed = feeds(kt).first { it.adapter.data.size == 2 }
        // The feed holds one page: the home's layout starts no load more (no footer).
        assertEquals(false, kt.refreshLayout.autoLoadMore())
        // Measuring with unspecified specs and laying out makes the first card exist as a child.
        feed.recyclerView.measure(0, 0); feed.recyclerView.layout(0, 0, 1080, 4000)
        val card = feed.recyclerView.getChildAt(0)
        assertEquals("Red mug", card.findViewById<TextView>(R.id.tv_title).text.toString().trim())
        // Keeping only digits ignores any currency text; getting "5" from a couponDiscount of 500
        // means the card shows the amount divided by 100 with no decimals.
        assertEquals("5", card.findViewById<TextView>(R.id.tv_coupon).text.toString().filter { it.isDigit() })
        card.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals("com.shop.kt.ui.detail.GoodsDetailActivity", detail.component!!.className)
    }

    /** J4: the arrow opens the picker over the current channel's tabs; picking one turns the pager to it. */
    @Test
    fun tabPickerTurnsThePager() {
        val tabs = shopHome().contentFragment
        ShopTestSupport.waitFor { tabs.viewPager.adapter != null }
        tabs.requireView().findViewById<ImageView>(R.id.iv_more).performClick()
        // The picker is a dialog fragment found by its tag in the activity's manager.
        val dialog = activity.supportFragmentManager.findFragmentByTag("HomeTabDialog") as HomeTabDialog
        val content = dialog.requireView().findViewById<android.view.ViewGroup>(R.id.layout_content)
        // Child 1 is the current TB channel's second tab, "T red".
        assertEquals("T red", (content.getChildAt(1) as TextView).text)
        content.getChildAt(1).performClick()
        assertEquals(1, tabs.viewPager.currentItem)
    }

    /** J12 (lazy-load base, as HomeStubFragment uses it): a goods tab's feed loads only when that tab is first shown. */
    @Test
    fun goodsTabLoadsWhenFirstShown() {
        val kt = shopHome()
        val tabs = kt.contentFragment
        // Both stubs have feed fragments, but only the first tab's has loaded its two goods.
        ShopTestSupport.waitFor { feeds(kt).size == 2 && feeds(kt)[0].adapter.data.size == 2 }
        val second = tabs.childFragmentManager.fragments.filterIsInstance<HomeStubFragment>()[1].contentFragment as HomeFeedFragment
        // The hidden second tab has not loaded.
        assertEquals(false, second.loaded)
        tabs.selectTab(1)
        // The second tab's keyword "red" matches only "Red mug" among the tb goods, proving it
        // loaded on being shown.
        ShopTestSupport.waitFor { second.adapter.data.map { (it as com.shop.kt.bean.GoodsDetailBean).goodsName } == listOf("Red mug") }
    }

    /** J14 (image display): a module image given as a "_<fps>.zip" frame archive plays its frames at that fps. */
    @Test
    fun moduleImageFromZippedFramesAnimates() {
        // A 4x4 PNG written as every frame entry.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Fetched once before: the archive sits in the cache directory under its name.
        java.util.zip.ZipOutputStream(java.io.File(ShopTestSupport.app().cacheDir, "frames_20.zip").outputStream()).use { zip ->
            for (name in listOf("2.png", "1.png", "../escape.png", "notes.txt")) {
                // Entries go in as 2, 1, a path leaving the directory and a text file; only two
                // frames are expected, so just the two plain PNG entries are used.
                zip.putNextEntry(java.util.zip.ZipEntry(name)); zip.write(png); zip.closeEntry()
            }
        }
        // Only module a is enabled, so its first image is the one checked.
        shop.configs["904021"] = JsonParser.parseString("""[{"sort":1,"type":"home_funcation_a","enable":true}]""")
        // Every module item's empty image becomes a URL ending in frames_20.zip, the archive
        // already in the cache directory; the "_20" gives the frame rate.
        shop.configs["500004"] = JsonParser.parseString("[" + (1..4).joinToString(",") { item(it) }.replace("\"image\":\"\"", "\"image\":\"http://127.0.0.1/anim/frames_20.zip\"") + "]")
        val push = shopHome().channelFragment
        ShopTestSupport.waitFor { push.functionAView?.findViewById<ImageView>(R.id.iv_function_a_1)?.drawable is android.graphics.drawable.AnimationDrawable }
        val anim = push.functionAView.findViewById<ImageView>(R.id.iv_function_a_1).drawable as android.graphics.drawable.AnimationDrawable
        assertEquals(2, anim.numberOfFrames)
        // At 20 fps each frame lasts 1000 / 20 = 50 ms.
        assertEquals(50, anim.getDuration(0))
    }

    /** J17 (image-loader plumbing): a card's picture comes through the loader the SDK set up at start, its downloader following a redirect. */
    @Test
    fun cardPictureLoadsThroughTheSdkLoader() {
        // A local HTTP server on a free port, recording each requested path.
        val images = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        val hits = java.util.concurrent.CopyOnWriteArrayList<String>()
        images.createContext("/") { ex ->
            hits.add(ex.requestURI.path)
            // "/moved" answers 302 pointing at /thumb.png on the same server; any other path gets
            // a 7x7 PNG.
            if (ex.requestURI.path == "/moved") {
                ex.responseHeaders.add("Location", "http://127.0.0.1:${images.address.port}/thumb.png")
                // A length of -1 sends no body.
                ex.sendResponseHeaders(302, -1)
            } else {
                val body = java.io.ByteArrayOutputStream().also {
                    android.graphics.Bitmap.createBitmap(7, 7, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
                }.toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body)
            }
            ex.close()
        }
        images.start()
        try {
            // Goods 1, the first card, gets the redirecting address as its thumbnail.
            shop.goods["1"]!!.addProperty("goodsThumbnailUrl", "http://127.0.0.1:${images.address.port}/moved")
            val kt = shopHome()
            ShopTestSupport.waitFor { feeds(kt).any { it.adapter.data.size == 2 } }
            val feed = feeds(kt).first { it.adapter.data.size == 2 }
            feed.recyclerView.measure(0, 0); feed.recyclerView.layout(0, 0, 1080, 4000)
            val picture = feed.recyclerView.getChildAt(0).findViewById<ImageView>(R.id.iv_goods)
            ShopTestSupport.waitFor { picture.drawable is android.graphics.drawable.BitmapDrawable }
            // Exactly these two hits in this order show the loader followed the redirect and asked
            // for each path once.
            assertEquals(listOf("/moved", "/thumb.png"), hits.toList())
        } finally {
            // Stopped in finally so the server closes even when a check fails.
            images.stop(0)
        }
    }

    /** J15 + J16 (and the 1 s item throttle): on a goods card's share tab the ticked pictures are fetched in order and saved to the gallery. */
    @Test
    fun tickedGoodsPicturesSaveToTheGallery() {
        // Three PNG files in the cache directory, sized 3x3, 4x4 and 5x5, passed on as file URLs.
        val urls = (1..3).map { n ->
            val file = java.io.File(ShopTestSupport.app().cacheDir, "g$n.png")
            file.outputStream().use { android.graphics.Bitmap.createBitmap(n + 2, n + 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            "file://" + file.path
        }
        shop.goods["1"]!!.addProperty("status", "online")
        // The three files become goods 1's gallery, which the share tab lists.
        shop.goods["1"]!!.add("goodsGalleryUrls", com.google.gson.Gson().toJsonTree(urls))
        val kt = shopHome()
        ShopTestSupport.waitFor { feeds(kt).any { it.adapter.data.size == 2 } }
        val feed = feeds(kt).first { it.adapter.data.size == 2 }
        feed.recyclerView.measure(0, 0); feed.recyclerView.layout(0, 0, 1080, 4000)
        feed.recyclerView.getChildAt(0).performClick()
        // The detail screen is built from the intent the card click recorded.
        val detail = Robolectric.buildActivity(com.shop.kt.ui.detail.GoodsDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        lateinit var share: kt.goodsdetail.GoodsShareFragment
        // The share fragment sits two child-manager levels under the detail's fragments; the wait
        // returns false until it exists and lists all three pictures.
        ShopTestSupport.waitFor {
            share = detail.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
                .filterIsInstance<kt.goodsdetail.GoodsShareFragment>().firstOrNull() ?: return@waitFor false
            share.imageAdapter.data.size == 3
        }
        share.recyclerView.measure(0, 0); share.recyclerView.layout(0, 0, 3000, 1000)
        // tick taps row i's check mark; later moves the main looper 1.1 s on, past the 1 s
        // throttle.
        val tick = { i: Int -> share.recyclerView.getChildAt(i).findViewById<android.view.View>(R.id.iv_checked).performClick() }
        val later = { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)) }
        later(); tick(0); tick(1) // the poster off; the second tap within a second is dropped
        // After these taps none is ticked: tick(0) unticked the first row and tick(1) came inside
        // the throttle.
        assertEquals(listOf(false, false, false), share.imageAdapter.data.map { it.isSelected })
        // Each tap now follows a 1.1 s wait, so both register and rows 2 and 1 end up ticked.
        later(); tick(2)
        later(); tick(1)

        // Registers output streams for two gallery URIs, ending in 1 and 2, with readers over the
        // same bytes, one per ticked picture.
        val outs = (1..2).map { n ->
            val out = java.io.ByteArrayOutputStream()
            val uri = android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/$n")
            shadowOf(detail.contentResolver).registerOutputStream(uri, out)
            shadowOf(detail.contentResolver).registerInputStreamSupplier(uri) { out.toByteArray().inputStream() }
            out
        }
        // Reset so the wait below only sees the toast from saving.
        org.robolectric.shadows.ShadowToast.reset()
        share.savePicText.performClick()
        ShopTestSupport.waitFor { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertEquals(detail.getString(R.string.kt_save_image_success), (org.robolectric.shadows.ShadowToast.getLatestToast().view as TextView).text)
        // One insert per ticked picture: two.
        assertEquals(2, shadowOf(detail.contentResolver).insertStatements.size)
        // Each registered stream received picture bytes.
        assertTrue(outs.all { it.size() > 0 })
    }
}
