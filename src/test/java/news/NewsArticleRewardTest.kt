package news

import ads.core.AdConfig
import ads.core.AdManager
import ads.core.BaseAdView
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mob.newssdk.R
import com.mob.newssdk.core.detail.article.news.YdNewsActivity
import com.mob.newssdk.core.newweb.LiteWebView
import news.model.ItemEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J5: an article page runs the reading-reward countdown that the news tab configures. */
@RunWith(RobolectricTestRunner::class)
class NewsArticleRewardTest {

    /** The reward view the page shows; it records what the page tells it. */
    class RewardView(context: Context) : BaseAdView(context) {
        override fun onDataReady(data: Any?) {}
        override fun onProgressUpdate(progress: Float, totalSeconds: Int) { lastProgress = progress }
        override fun onRewardResult(success: Boolean, data: Any?) { rewarded = success }

        companion object {
            var lastProgress = 0f
            var rewarded = false
        }
    }

    private val events = mutableListOf<String>()

    @Before
    @After
    fun unstartNewsAds() = NewsPortalTest().unstartAdManagers()

    @Test
    fun countdownPausesUntilTheReaderScrollsAndThenAsksForTheReward() {
        val app = RuntimeEnvironment.getApplication()
        AdManager.getInstance().initialize(app, AdConfig.ConfigBuilder().setPlacementId("news").build(), null)
        // As the news tab does: a 10 s countdown that needs a scroll every 3 s.
        AdManager.getInstance().configureView(RewardView::class.java, FrameLayout.LayoutParams(-2, -2), object : AdManager.AdEventHandler {
            override fun onRewardCountdown(cb: AdManager.CountdownCallback?, tag: String?, url: String?, seconds: Int) {
                events += "countdown $url $seconds"
                cb!!.startCountdown(10, 3, 1)
            }
            override fun onRewardRequested(cb: AdManager.RewardCallback?, tag: String?, url: String?, state: Int, data: Any?) {
                events += "reward $url"
                cb!!.setRewardResult(true, data)
            }
            override fun onAdLoaded(tag: String?, url: String?, code: Int) {}
            override fun onAdFailed(tag: String?, url: String?, code: Int) {}
            override fun onCountdownStart(cb: AdManager.CountdownCallback?, tag: String?, url: String?, seconds: Int) {}
        })
        val card = ItemEvent().apply { id = "n1"; url = "http://news.host/news/article/n1?from=feed" }
        val intent = Intent(app, YdNewsActivity::class.java).putExtra("card", card)
        val page = Robolectric.buildActivity(YdNewsActivity::class.java, intent).setup().get()
        val web = page.findViewById<LiteWebView>(R.id.web_container)
        assertEquals(card.url, shadowOf(web).lastLoadedUrl)

        shadowOf(web).webViewClient.onPageStarted(web, card.url, null)
        assertEquals(listOf("countdown http://news.host/news/article/n1 1"), events)
        val root = page.findViewById<ViewGroup>(R.id.web_root)
        assertTrue((0 until root.childCount).any { root.getChildAt(it) is RewardView })

        // The page measures reading in wall-clock time. Without scrolling the countdown stops after 3 s.
        val start = System.currentTimeMillis()
        Thread.sleep(3200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(1, events.size)
        assertTrue(RewardView.lastProgress < 0.1f)
        // A scroll lets it run on; once 10 s have passed since it began, the page asks for the reward.
        Thread.sleep(7500 - (System.currentTimeMillis() - start))
        web.scrollTo(0, 100)
        Thread.sleep(10100 - (System.currentTimeMillis() - start))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("reward http://news.host/news/article/n1", events.last())
        assertTrue(RewardView.rewarded)
        assertFalse(page.isFinishing)
    }
}
