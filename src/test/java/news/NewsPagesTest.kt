package news

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import com.mob.newssdk.R
import com.mob.newssdk.core.detail.ad.LandingPageActivity
import com.mob.newssdk.core.detail.article.video.YdVideoActivity
import com.mob.newssdk.core.newweb.LiteWebView
import news.data.NewsData
import news.media.VideoItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J6 and J8: the video page and an ad card's landing page. */
@RunWith(RobolectricTestRunner::class)
class NewsPagesTest {

    @Before
    @After
    fun unstartNewsAds() = NewsPortalTest().unstartAdManagers()

    @Test
    fun videoPageLeavesFullScreenOnBack() {
        val env = NewsTestSupport()
        ads.core.AdManager.getInstance().initialize(env.activity, ads.core.AdConfig.ConfigBuilder().setPlacementId("news").build(), null)
        val video = VideoItem().apply { id = "v1"; title = "video"; url = "http://news.host/news/article/v1" }
        YdVideoActivity.start(env.activity, video)
        val intent = shadowOf(env.activity).nextStartedActivity
        val page = Robolectric.buildActivity(YdVideoActivity::class.java, intent).setup().get()
        assertEquals(video.url, shadowOf(page.findViewById<LiteWebView>(R.id.web_container)).lastLoadedUrl)

        page.setFullScreen(true)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, page.requestedOrientation)
        page.onBackPressed()
        assertEquals(0, page.fullScreenMode)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.requestedOrientation)
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun landingPageMenuReloadsAndCloseFinishes() {
        val env = NewsTestSupport()
        ads.core.AdManager.getInstance().initialize(env.activity, ads.core.AdConfig.ConfigBuilder().setPlacementId("news").build(), null)
        val card = NewsData().apply { id = "a1"; title = "ad"; type = "small"; url = "http://ads.host/landing" }
        LandingPageActivity.start(env.activity, card, card.url, 0L)
        val page = Robolectric.buildActivity(LandingPageActivity::class.java, shadowOf(env.activity).nextStartedActivity).setup().get()
        val web: LiteWebView = page.webView
        assertEquals(card.url, shadowOf(web).lastLoadedUrl)
        assertEquals(card.url, env.posted("/news/landing").first().getString("url"))

        web.loadUrl("about:blank")
        page.findViewById<View>(R.id.more_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val menu = page.supportFragmentManager.fragments.single() as androidx.fragment.app.DialogFragment
        val refresh = (menu.requireView() as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals("刷新", refresh.text.toString())
        refresh.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(card.url, shadowOf(web).lastLoadedUrl)

        page.findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(page.isFinishing)
    }
}
