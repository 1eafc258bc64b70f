/*
 * Drives the app from MainActivity through the news tab into each kind of detail page a feed row
 * opens, with NewsTestSupport opening the feed, finding the shown row and turning a tap into the
 * activity it started. Each test puts one channel and one item on the news host, and the item's
 * "card" field picks the row type, none meaning a normal article. Each test then checks that the
 * page's LiteWebView loaded the item's url and exercises one page behaviour. Sign-in and both ad
 * managers live across tests, so the @After step resets them. The countdown test mixes
 * Thread.sleep with looper idling because the page times reading by the wall clock.
 */
package news

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mob.newssdk.R
import com.mob.newssdk.core.detail.ad.LandingPageActivity
import com.mob.newssdk.core.detail.article.comment.YdCommentActivity
import com.mob.newssdk.core.detail.article.gallery.YdGalleryActivity
import com.mob.newssdk.core.detail.article.news.YdNewsActivity
import com.mob.newssdk.core.detail.article.video.YdVideoActivity
import com.mob.newssdk.core.newweb.LiteWebView
import com.mob.newssdk.widget.views.ToastTabView
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.widget.NewsCountdownView
import kotlinx.coroutines.runBlocking
import news.NewsTestSupport.Companion.item
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession
import java.time.Duration

/** J5-J8: the detail pages that the news tab's rows open, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class NewsPagesTest {

    /** The session and the ad managers live in the process: each test ends signed out, the ads unstarted. */
    @After
    fun signOutAndUnstartAds() {
        // Only the article test signs in; without this, later tests would run with its token still
        // set.
        UserSession.logout()
        // Leaves both ad managers unstarted so the next test's app start fetches its settings
        // afresh.
        NewsTestSupport.unstartAdManagers()
    }

    @Test
    fun articleRowOpensThePageWhoseReadingCountdownEarnsTheArticlePoints() {
        val env = NewsTestSupport()
        val server = TestServer.server
        // The user must exist on the server before the login below, or its data is null and the !!
        // throws.
        server.addUser("13900000051", "secret51")
        runBlocking {
            // runBlocking runs the API calls to completion before the feed opens, and the token is
            // stored before the user info is fetched.
            UserSession.setToken(ApiManager.apiService.loginWithPassword(mapOf("mobile" to "13900000051", "password" to "secret51")).data!!.token)
            UserSession.saveUserInfo(ApiManager.apiService.fetchUserInfo().data!!)
        }
        // The url points at the test server, so the WebView's load can be compared with it
        // exactly.
        val url = server.url + "/news/article/n1"
        env.host.addChannel("rec", "推荐")
        env.host.addItem("rec", item("n1", 1001, "url" to url))
        // env.tap asserts that the started intent names YdNewsActivity before building it, so a
        // row that opens another page fails here.
        val page = env.tap(env.row(env.openFeed(), 0).findViewById(R.id.channel_news_normal_item), YdNewsActivity::class.java)
        val web = page.findViewById<LiteWebView>(R.id.web_container)
        // The shadow WebView only records the url it was asked to load.
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // The news tab asks the API for the articles left today, then the page shows its 10 s countdown.
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        // The countdown is added to web_root at runtime, so it is found by type among the
        // children, not by id.
        val root = page.findViewById<ViewGroup>(R.id.web_root)
        // Polls for up to 10 s, idling the main looper, because the countdown appears only after
        // the API answers.
        env.waitFor { (0 until root.childCount).any { root.getChildAt(it) is NewsCountdownView } }
        // single() also fails the test if two countdowns were added.
        val countdown = (0 until root.childCount).map { root.getChildAt(it) }.single { it is NewsCountdownView } as NewsCountdownView
        // It is a small badge in the page's corner, not a ring over the text.
        shadowOf(Looper.getMainLooper()).idle()
        // With a root 1080 px wide, the badge must be 1 to 269 px wide and sit in the bottom
        // quarter.
        assertTrue(countdown.width in 1 until root.width / 4 && countdown.bottom > root.height * 3 / 4)
        // The page measures reading in wall-clock time: without a scroll the countdown stops after 3 s,
        // and a scroll lets it run on to its end.
        val start = System.currentTimeMillis()
        // 3.2 s of real time passes the 3 s limit without a scroll; the 20 s of looper time then
        // runs the page's posted checks.
        Thread.sleep(3200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // Progress under 0.1 shows the countdown stalled rather than running on.
        assertTrue(countdown.binding.progress.getProgress() < 0.1f)
        // Sleeps until 10.1 s after start in all; if 3.5 s have passed, it sleeps 6.6 s.
        Thread.sleep(10100 - (System.currentTimeMillis() - start))
        web.scrollTo(0, 100)
        // After the scroll, 11 s of looper time is enough for the countdown to run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // The reading is recorded; a tap on the countdown claims its points.
        env.waitFor { runBlocking { ApiManager.apiService.listTaskRecords("4", 1).data!!.isNotEmpty() } }
        // Advances looper time and real time together in ten 20 ms steps before the tap.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        countdown.performClick()
        env.waitFor { server.balanceOf("13900000051", server.rewardCoin) > 0 }
        // Equality with one taskReward, after waiting for any balance, shows the tap claimed the
        // reward once.
        assertEquals(server.taskReward, server.balanceOf("13900000051", server.rewardCoin), 0.001)
    }

    @Test
    fun videoRowOpensTheVideoPageThatLeavesFullScreenOnBack() {
        val env = NewsTestSupport()
        val url = TestServer.server.url + "/news/article/v1"
        env.host.addChannel("rec", "推荐")
        env.host.addItem("rec", item("v1", 1001, "card" to "video", "url" to url, "duration" to 75))
        val page = env.tap(env.row(env.openFeed(), 0).findViewById(R.id.video_play_button), YdVideoActivity::class.java)
        val web = page.findViewById<LiteWebView>(R.id.web_container)
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // The page's video asks for full screen: it shows in the page's video container, in landscape.
        val video = View(page)
        var handedBack = false
        // The lambda is the CustomViewCallback; handedBack flips only when the page calls it to
        // hide the custom view.
        shadowOf(web).webChromeClient.onShowCustomView(video) { handedBack = true }
        val container = page.findViewById<ViewGroup>(R.id.layout_video_full)
        assertEquals(View.VISIBLE, container.visibility)
        assertSame(video, container.getChildAt(0))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, page.requestedOrientation)
        // The page takes the turn itself (onConfigurationChanged): it is not rebuilt, the video stays.
        val turn = ActivityInfo.CONFIG_ORIENTATION or ActivityInfo.CONFIG_SCREEN_SIZE
        // Masking with turn checks that the manifest declares both flags; a turn also changes
        // screen size, and either one missing would rebuild the page.
        assertEquals(turn, page.packageManager.getActivityInfo(page.componentName, 0).configChanges and turn)
        // Back closes it and hands the video back to the page.
        page.onBackPressed()
        assertTrue(handedBack)
        assertEquals(0, container.childCount)
        assertEquals(View.GONE, container.visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.requestedOrientation)
        // The first back only leaves full screen; the second finishes the page.
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theOperatorsDailyQuotaClosesTheArticlePagesOverIt() {
        val env = NewsTestSupport()
        // With a quota of 1, and set before the feed opens, the first article page today stays
        // open and any later one closes.
        env.adSettings("{\"dailyQuota\":1}")
        env.host.addChannel("rec", "推荐")
        env.host.addItem("rec", item("n1", 1001, "url" to TestServer.server.url + "/news/article/n1"))
        val row = env.row(env.openFeed(), 0).findViewById<View>(R.id.channel_news_normal_item)
        assertFalse(env.tap(row, YdNewsActivity::class.java).isFinishing)
        assertTrue(env.tap(row, YdNewsActivity::class.java).isFinishing)
    }

    @Test
    fun pictureRowOpensTheGalleryWhoseCommentBarOpensTheComments() {
        val env = NewsTestSupport()
        val url = TestServer.server.url + "/news/article/g1"
        env.host.addChannel("rec", "推荐")
        env.host.addItem("rec", item("g1", 1001, "card" to "picture", "url" to url, "pictureCount" to 5))
        val gallery = env.tap(env.row(env.openFeed(), 0).findViewById(R.id.channel_news_normal_item), YdGalleryActivity::class.java)
        assertEquals(url, shadowOf(gallery.findViewById<LiteWebView>(R.id.web_container)).lastLoadedUrl)

        // The comment page is started by the gallery, so its intent is read from the gallery's
        // shadow, not MainActivity's.
        val comments = env.tap(gallery.findViewById(R.id.gallery_comment), YdCommentActivity::class.java, gallery)
        assertEquals("评论", comments.findViewById<TextView>(R.id.toolbar_text).text.toString())
    }

    @Test
    fun adRowOpensItsLandingPageWhoseMenuReloadsAndCloseFinishes() {
        val env = NewsTestSupport()
        env.host.addChannel("rec", "推荐")
        env.host.addItem("rec", item("a1", 1001, "card" to "ad", "template" to "small", "url" to "http://ads.host/landing"))
        val feed = env.openFeed()
        // Here the whole row is tapped, not an inner view.
        val page = env.tap(env.row(feed, 0), LandingPageActivity::class.java)
        val web: LiteWebView = page.webView
        assertEquals("http://ads.host/landing", shadowOf(web).lastLoadedUrl)
        // posted waits until the landing report reaches the host and returns its bodies.
        assertEquals("http://ads.host/landing", env.posted("/news/landing").first().getString("url"))
        // The feed's next call to the host goes after the page's reports: the page reported its url once.
        val tip = feed.requireView().findViewById<ToastTabView>(R.id.news_refresh_tip).toastText
        feed.refreshData(true)
        // The host has no new items, so the refresh ends with the no-news tip; by then any further
        // report would already have arrived.
        env.waitFor { tip.text.toString() == feed.getString(R.string.news_refresh_none) }
        assertEquals(1, env.posted("/news/landing").size)

        // Loading a blank page first means the url check after the tap can only pass if the menu
        // reloaded the landing url.
        web.loadUrl("about:blank")
        page.findViewById<View>(R.id.more_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The menu dialog is the only fragment the page holds, so single() finds it.
        val menu = page.supportFragmentManager.fragments.single() as androidx.fragment.app.DialogFragment
        // The reload entry is the first child of the menu's root view.
        val refresh = (menu.requireView() as ViewGroup).getChildAt(0) as TextView
        assertEquals("刷新", refresh.text.toString())
        refresh.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://ads.host/landing", shadowOf(web).lastLoadedUrl)

        page.findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(page.isFinishing)
    }
}
