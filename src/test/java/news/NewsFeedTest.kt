/*
 * Drives the news tab's feed from the app's start through NewsTestSupport. env.host serves
 * channels and items, openFeed opens the feed, row returns a laid-out row view, and posted returns
 * the bodies the feed sent to a path. Downloads replaces DownloadManager's query so the test
 * decides what status the finished download reports. Ad tests switch on KsAdSDK.fill and pass the
 * ad settings before the feed opens. @After resets the fill switch, the recorded y9.Callback
 * events, the download row and the started ad managers, because all four outlive a test.
 */
package news

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.core.AdManager.AdListener
import app.aditem.AdItemEntry
import app.aditem.AdViewEntry
import app.newslist.NewsListPresenter
import com.google.android.material.tabs.TabLayout
import com.kwad.sdk.api.KsAdSDK
import com.mob.adsdk.AdsTestAccess
import com.mob.newssdk.NewsListFragment
import com.mob.newssdk.R
import com.mob.newssdk.widget.views.ToastTabView
import news.NewsTestSupport.Companion.item
import news.holders.LargeImageDownloadHolder
import news.holders.SmallImageDownloadHolder
import news.holders.ThreeImageDownloadHolder
import news.model.ItemEvent
import news.net.NewsServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** J1-J4, J9, J10: the news tab's feed, its rows and their popups, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NewsFeedTest.Downloads::class])
class NewsFeedTest {

    /** The download manager's row for the download, as the test sets it (Robolectric's own cursor takes no observers). */
    @Implements(DownloadManager::class)
    class Downloads : ShadowDownloadManager() {
        /**
         * query ignores the filter and always returns the four columns in this order: status,
         * local URI, total bytes and bytes so far. It has one row when row is set and none
         * otherwise; the download test sets STATUS_SUCCESSFUL, the APK's file URI, 3 and 3.
         */
        @Implementation
        public override fun query(query: DownloadManager.Query): Cursor =
            MatrixCursor(arrayOf(DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_LOCAL_URI,
                DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)).apply { row?.let { addRow(it) } }

        companion object {
            var row: Array<Any?>? = null
        }
    }

    @After
    fun clearDownloadsAndUnstartAds() {
        // These statics would otherwise carry ad fill, recorded events, a finished download and
        // running ad managers into the next test.
        KsAdSDK.fill = false
        y9.Callback.EVENTS.clear()
        Downloads.row = null
        NewsTestSupport.unstartAdManagers()
    }

    @Test
    fun newsTabListsChannelsAndTheFeedRefreshesLoadsMoreAndLoadsNewer() {
        val env = NewsTestSupport()
        env.host.addChannel("rec", "推荐")
        env.host.addChannel("tech", "科技")
        // Items n1..n15 carry times 1001..1015. The first page shows the ten newest, n15 down to
        // n6.
        for (t in 1..15) env.host.addItem("rec", item("n$t", 1000L + t))
        val feed = env.openFeed()
        assertEquals(2, env.portal.requireView().findViewById<TabLayout>(R.id.news_channel_tabs).tabCount)
        // Only ItemEvent rows are kept, so ad entries never shift the compared news order.
        val ids = { feed.adapter.items.filterIsInstance<ItemEvent>().map { it.id } }
        assertEquals((15 downTo 6).map { "n$it" }, ids())

        // Scrolling to the end asks for the older news.
        feed.requireView().findViewById<RecyclerView>(R.id.news_list).scrollBy(0, 100000)
        // Loading more appends the older n5..n1 below, giving n15..n1.
        env.waitFor { ids().size > 10 }
        assertEquals((15 downTo 1).map { "n$it" }, ids())

        // A pull with news on screen brings only the newer ones, on top.
        env.host.addItem("rec", item("n16", 1016L))
        // A pull with news listed asks only for items newer than those listed. n16, at 1016, lands
        // on top and the count becomes 16.
        feed.refreshData(true)
        env.waitFor { ids().size > 15 }
        assertEquals("n16", ids()[0])
        assertEquals(16, ids().size)

        // A pull that brings nothing new keeps the list, without the empty text over it.
        val tip = feed.requireView().findViewById<ToastTabView>(R.id.news_refresh_tip).toastText
        // The second pull finds nothing newer. The tip shows news_refresh_none, the state view
        // stays GONE and the 16 rows stay.
        feed.refreshData(true)
        env.waitFor { tip.text.toString() == feed.getString(R.string.news_refresh_none) }
        assertEquals(View.GONE, feed.requireView().findViewById<View>(R.id.news_state).visibility)
        assertEquals(16, ids().size)

        // After the pull, scrolling to the end again brings only news older than the listed ones, none twice.
        env.host.addItem("rec", item("n0", 1000L))
        feed.requireView().findViewById<RecyclerView>(R.id.news_list).scrollBy(0, 100000)
        env.waitFor { ids().size > 16 }
        // n0, at 1000, is older than n1 at 1001, so it is the only item appended: 17 news, n16
        // down to n0, with none repeated.
        assertEquals((16 downTo 0).map { "n$it" }, ids())
    }

    @Test
    fun gridAdsGoInEveryIntervalFromTheFirstPosition() {
        // The operator's settings: the news SDK's, an ad every 4 news from position 2; the mediation's native
        // unit "n1", the news placement that the app's start names, which the Kuaishou stand-in fills.
        KsAdSDK.fill = true
        val env = NewsTestSupport()
        // The first argument holds the news settings, with an ad every 4 news starting at position
        // 2. The second maps the placement "n1" to a native unit that the ad SDK fills because
        // fill is on.
        env.adSettings("{\"adInterval\":4,\"adStartPos\":2}", "\"n1\":" + AdsTestAccess.unit("native", "ks:501"))
        env.host.addChannel("rec", "推荐")
        for (t in 1..10) env.host.addItem("rec", item("n$t", 1000L + t))
        val feed = env.openFeed(11)

        // 10 news leave (10 + 4 - 2) / 4 = 3 ad slots: two news, then an ad before every four more.
        val ads = feed.adapter.items.withIndex().filter { it.value is AdItemEntry }.map { it.index }
        // Tracing 10 news: news at 0–1, ad at 2, news at 3–6, ad at 7, news at 8–11, ad at 12.
        assertEquals(listOf(2, 7, 12), ads)

        // The user closes the first ad (the mediation reports its close); a pull that brings newer news keeps it closed.
        val closed = (feed.adapter.items[2] as AdItemEntry).ad.id
        // adListener is private to NewsListPresenter, so reflection reaches it. onAdClose with the
        // ad id is the mediation's close report.
        val adListener = NewsListPresenter::class.java.getDeclaredField("adListener").apply { isAccessible = true }
        (adListener.get(feed.presenter) as AdListener).onAdClose(closed)
        env.host.addItem("rec", item("n11", 1011L))
        feed.refreshData(true)
        env.waitFor { feed.adapter.items.filterIsInstance<ItemEvent>().size > 10 }
        // After the pull brings n11, no entry anywhere in the list may carry the closed ad's id.
        assertFalse(feed.adapter.items.any { it is AdItemEntry && it.ad.id == closed })
    }

    @Test
    fun aFailedChannelRequestShowsItsErrorAndATapLoadsTheChannels() {
        val env = NewsTestSupport()
        env.host.addChannel("rec", "推荐")
        env.host.addItem("rec", item("n1", 1001L))
        val state = { runCatching { env.portal.view?.findViewById<TextView>(R.id.news_state) }.getOrNull() }
        // Offline: the news host cannot be reached when the news tab opens.
        NewsServer.setHost("http://127.0.0.1:1")
        try {
            // Tapping the main tab at index 1 opens the news portal, which asks for its channels
            // at once.
            env.activity.binding.tabLayout.getTabAt(1)!!.view.performClick()
            env.waitFor { state()?.visibility == View.VISIBLE }
        } finally {
            NewsServer.setHost(null)
        }
        // The state view shows news_load_failed after the failed request.
        assertEquals(env.activity.getString(R.string.news_load_failed), state()!!.text.toString())

        // Back online, a tap on the message lists the channels and the feed.
        state()!!.performClick()
        // The cast to a nullable type gives null until the portal adds its first child, so the
        // wait holds until NewsListFragment shows the one item, n1.
        env.waitFor { (env.portal.childFragmentManager.fragments.firstOrNull() as NewsListFragment?)?.adapter?.itemCount == 1 }
        assertEquals(View.GONE, state()!!.visibility)
        assertEquals(1, env.portal.requireView().findViewById<TabLayout>(R.id.news_channel_tabs).tabCount)
    }

    @Test
    fun theViewAdShowsAtTheDrawEntryPositionAndReportsItsClick() {
        // The mediation's view unit "v1" (the app's news view placement), filled by the Kuaishou stand-in's entry.
        KsAdSDK.fill = true
        val env = NewsTestSupport()
        // drawEntryPos 1 puts the view ad's entry at adapter position 1, between the three news.
        // "v1" maps to a view unit.
        env.adSettings("{\"drawEntryPos\":1}", "\"v1\":" + AdsTestAccess.unit("view", "ks:701"))
        env.host.addChannel("rec", "推荐")
        for (t in 1..3) env.host.addItem("rec", item("n$t", 1000L + t))
        val feed = env.openFeed(4)

        assertTrue(feed.adapter.items[1] is AdViewEntry)
        // The entry is the first child of the row's view group, and its text comes from the ad
        // SDK's fill.
        val entry = (env.row(feed, 1) as ViewGroup).getChildAt(0) as TextView
        assertEquals("Kuaishou entry", entry.text.toString())
        entry.performClick()
        // waitFor polls until the ad-test recorder holds a report for unit v1 and ad 701 with the
        // value 2.
        env.waitFor { AdsTestAccess.reported("v1", "701", 2) }
    }

    @Test
    fun rowsShowCountsDurationsImagesAndTags() {
        val env = NewsTestSupport()
        env.host.addChannel("rec", "推荐")
        // Times 1004..1001 list the rows as v, p, t, s. playCount 25000 shows as "2.5W" and
        // duration 75 s as "01:15", joined by " | ".
        env.host.addItem("rec", item("v", 1004, "card" to "video", "image" to "http://img/v.png", "playCount" to 25000, "duration" to 75))
        env.host.addItem("rec", item("p", 1003, "card" to "picture", "imageUrl" to "http://img/p.png", "pictureCount" to 5))
        env.host.addItem("rec", item("t", 1002, "imageUrls" to JSONArray(listOf("http://img/1", "http://img/2", "http://img/3"))))
        env.host.addItem("rec", item("s", 1001, "imageUrl" to "http://img/s.png", "type" to 20))
        val feed = env.openFeed(4)

        assertEquals("2.5W | 01:15", env.row(feed, 0).findViewById<TextView>(R.id.video_duration).text.toString())
        // pictureCount 5 shows as "5图", and the three-image item shows its imgLine.
        assertEquals("5图", env.row(feed, 1).findViewById<TextView>(R.id.picture_number).text.toString())
        assertEquals(View.VISIBLE, env.row(feed, 2).findViewById<View>(R.id.imgLine).visibility)
        val row = env.row(feed, 3)
        assertEquals("s", row.findViewById<TextView>(R.id.news_title).text.toString())
        // The item with "type" 20 shows its title and makes video_tag visible.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.video_tag).visibility)
    }

    @Test
    fun downloadRowDownloadsInstallsThenOpensItsApp() {
        val env = NewsTestSupport()
        val pkg = "com.example.news.game"
        env.host.addChannel("rec", "推荐")
        env.host.addItem("rec", item("d1", 1003, "card" to "ad", "template" to "small", "imageUrls" to JSONArray(listOf("http://img/1")),
            "downloadUrl" to "http://127.0.0.1/game.apk", "packageName" to pkg))
        env.host.addItem("rec", item("d2", 1002, "card" to "ad", "template" to "large", "downloadUrl" to "http://127.0.0.1/other.apk"))
        env.host.addItem("rec", item("d3", 1001, "card" to "ad", "imageUrls" to JSONArray(listOf("http://img/1", "http://img/2", "http://img/3")),
            "downloadUrl" to "http://127.0.0.1/three.apk"))
        val feed = env.openFeed(3)
        val list = feed.requireView().findViewById<RecyclerView>(R.id.news_list)
        // Each row is laid out before its holder is read. Templates "small" and "large" and an ad
        // with three images map to the three download holders.
        val holders = (0..2).map { env.row(feed, it); list.findViewHolderForAdapterPosition(it)!!.javaClass }
        assertEquals(listOf(SmallImageDownloadHolder::class.java, LargeImageDownloadHolder::class.java, ThreeImageDownloadHolder::class.java), holders)
        val activity = env.activity
        // Each download row's button is finger-sized, 36 dp high.
        val tall = (36 * feed.resources.displayMetrics.density + 0.5f).toInt()
        assertEquals(listOf(tall, tall, tall), (0..2).map { env.row(feed, it).findViewById<View>(R.id.downloadBtn).height })

        val button = env.row(feed, 0).findViewById<TextView>(R.id.downloadBtn)
        assertEquals(activity.getString(R.string.news_ad_download_default), button.text.toString())
        // The tap relabels the button to downloading and enqueues exactly one request for the
        // item's downloadUrl.
        button.performClick()
        assertEquals(activity.getString(R.string.news_ad_downloading), button.text.toString())
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The request id may be 0 or 1, so both are tried; single() fails unless exactly one
        // exists.
        val request = (0L..1L).mapNotNull { downloads.getRequest(it) }.single()
        assertEquals(Uri.parse("http://127.0.0.1/game.apk"), shadowOf(request).uri)

        val apk = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "game.apk").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The download row reports the 3-byte APK as finished (3 of 3 bytes). The broadcast then
        // makes the row query it and start the install.
        Downloads.row = arrayOf(DownloadManager.STATUS_SUCCESSFUL, Uri.fromFile(apk).toString(), 3, 3)
        com.norvivel.zysx.core.freshFileProviderRoots()
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The installer, another app, reads the APK through the app's FileProvider: Android 7+ lets no file:// URI out.
        assertEquals("content", install.data!!.scheme)
        // Reading the content URI returns the same three bytes written to the APK.
        assertEquals(listOf<Byte>(1, 2, 3), activity.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() }.toList())
        assertEquals(activity.getString(R.string.news_ad_download_installing), button.text.toString())

        val pm = shadowOf(activity.packageManager)
        // Installing the package and resolving its launcher activity lets the row find the app.
        // The looper is then advanced 400 ms, after which the button reads news_ad_download_open.
        pm.installPackage(PackageInfo().apply { packageName = pkg })
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(activity.getString(R.string.news_ad_download_open), button.text.toString())

        button.performClick()
        // The second tap now launches the installed package instead of downloading again.
        assertEquals(pkg, shadowOf(activity).nextStartedActivity.component!!.packageName)
        // The events come in the order: click, start, success, then the click that opens the app.
        assertEquals(listOf("app_download_click $pkg", "app_download_start $pkg", "app_download_success $pkg", "app_download_click $pkg"),
            y9.Callback.EVENTS)
    }

    @Test
    fun signUpRowShowsErrorsForAnInvalidPhoneAndSubmitsValidInput() {
        val env = NewsTestSupport()
        env.host.addChannel("rec", "推荐")
        env.host.addItem("rec", item("f1", 1001, "card" to "ad", "template" to "sign_up", "buttonText" to "立即报名"))
        val row = env.row(env.openFeed(), 0)
        val name = row.findViewById<EditText>(R.id.inputName)
        val phone = row.findViewById<EditText>(R.id.inputPhone)
        val button = row.findViewById<android.widget.Button>(R.id.signUp)
        assertEquals("立即报名", button.text.toString())

        name.setText("张三")
        // "12345" is rejected: the phone field gets an error and is selected, and nothing is
        // posted.
        phone.setText("12345")
        button.performClick()
        assertNotNull(phone.error)
        assertTrue(phone.isSelected)

        phone.setText("13800000000")
        button.performClick()
        // The valid number posts exactly once to /news/form with the item id, name and phone. The
        // wait then expects the toast that the test names.
        val form = env.posted("/news/form").single()
        assertEquals("f1", form.getString("id"))
        assertEquals("张三", form.getString("name"))
        assertEquals("13800000000", form.getString("phone"))
        env.waitFor { ShadowToast.getTextOfLatestToast() == "提交成功" }
    }

    /**
     * Popups are read from the application's shadow, which keeps the latest one shown.
     */
    private fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun dislikingNewsReportsTheReasonAndDropsTheRow() {
        val env = NewsTestSupport()
        env.host.addChannel("rec", "推荐")
        env.host.addItem("rec", item("n1", 1001, "source" to "新华社"))
        val feed = env.openFeed()
        env.row(feed, 0).findViewById<View>(R.id.news_dislike).performClick()

        val popup = latestPopup()
        assertTrue(popup.isShowing)
        // reason1 is checked. reason5 carries the item's source, so its text is built from
        // "source".
        popup.contentView.findViewById<CheckedTextView>(R.id.reason1).performClick()
        // The last slot offers to block the source.
        assertEquals("屏蔽：新华社", popup.contentView.findViewById<CheckedTextView>(R.id.reason5).text.toString())
        // OK posts one feedback with the id and the checked reasons, closes the popup and removes
        // the only row.
        popup.contentView.findViewById<View>(R.id.btnOK).performClick()

        assertFalse(popup.isShowing)
        assertEquals(0, feed.adapter.itemCount)
        val report = env.posted("/news/feedback").single()
        assertEquals("n1", report.getString("id"))
        assertEquals("不感兴趣", JSONArray(report.getString("reasons")).getString(0))
    }

    @Test
    fun adFeedbackShowsOneMaskedPopupAndClosesTheCard() {
        val env = NewsTestSupport()
        env.host.addChannel("rec", "推荐")
        env.host.addItem("rec", item("a1", 1001, "card" to "ad", "template" to "small", "placement" to "feed"))
        val feed = env.openFeed()
        val close = env.row(feed, 0).findViewById<View>(R.id.news_ad_close)
        val decor = env.activity.window.decorView as ViewGroup
        // The decor view's child count is taken before the tap so the added mask can be counted.
        val children = decor.childCount

        close.performClick()
        val popup = latestPopup()
        // The first tap shows the popup and adds one mask view to the decor. The second tap keeps
        // the same popup and adds nothing.
        close.performClick()
        // The showing window is kept, so a second tap neither stacks a popup nor a mask.
        assertSame(popup, latestPopup())
        assertEquals(children + 1, decor.childCount)

        popup.contentView.findViewById<CheckedTextView>(R.id.reason2).performClick()
        // Confirming a reason closes the popup, removes the mask, bringing the count back, and
        // drops the ad's card.
        popup.contentView.findViewById<View>(R.id.btnOK).performClick()
        assertFalse(popup.isShowing)
        assertEquals(children, decor.childCount)
        assertEquals(0, feed.adapter.itemCount)
    }
}
