package news

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.SdkManager
import com.mob.adsdk.AdsTestAccess
import com.mob.newssdk.NewsListFragment
import com.mob.newssdk.NewsPortalFragment
import com.mob.newssdk.R
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.ui.home.NewsFragment
import com.norvivel.zysx.ui.main.MainActivity
import gamesdk.SdkHosts
import newsserver.NewsHostStandIn
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app from its start: MainActivity, its news tab (tab 1) and the news host stand-in behind the
 * app's one server address; the host starts empty for each test. Each feed page asks the mediation
 * for its view ad, so the mediation starts as in a fresh process (an earlier test's config fetch
 * may wait on that test's looper).
 */
class NewsTestSupport {
    val host: NewsHostStandIn = TestServer.news.also { TestServer.server; it.clear(); AdsTestAccess.settleAppStart() }
    val activity: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    val portal: NewsPortalFragment
        get() = activity.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<NewsPortalFragment>().single()

    /** Taps the news tab and waits until the first channel's feed lists [count] rows. */
    fun openFeed(count: Int = 1): NewsListFragment {
        activity.binding.tabLayout.getTabAt(1)!!.view.performClick()
        var feed: NewsListFragment? = null
        waitFor {
            feed = portal.childFragmentManager.fragments.firstOrNull() as NewsListFragment?
            feed != null && feed!!.adapter.itemCount >= count
        }
        return feed!!
    }

    /** The shown row of item [position] of the feed. */
    fun row(feed: NewsListFragment, position: Int): View {
        val list = feed.requireView().findViewById<RecyclerView>(R.id.news_list)
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps [view] and opens the screen that it starts, as the phone would. */
    fun <T : Activity> tap(view: View, screen: Class<T>, from: Activity = activity): T {
        view.performClick()
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertTrue(intent.component!!.className, intent.component!!.className == screen.name)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * The operator's ad settings: the news SDK's (code 610100, in the SDK config stand-in) and the
     * mediation's [units]. The app's SDK start (SdkManager) runs again and fetches them; the news
     * settings are then taken, so that later starts fetch none.
     */
    fun adSettings(news: String, units: String = "") {
        unstartAdManagers()
        SdkHosts.config.put(SdkHosts.APP_ID, 610100, news)
        SdkManager.initSdks()
        AdsTestAccess.restart(units)
        var fetched = false
        ads.core.AdManager.getInstance().runWhenReady(RuntimeEnvironment.getApplication()) { fetched = true }
        waitFor { fetched }
        SdkHosts.config.params.remove("${SdkHosts.APP_ID}/610100")
    }

    /** Waits for the client's posts to a path to reach the stand-in, then runs the main looper. */
    fun posted(path: String, count: Int = 1): List<JSONObject> {
        waitFor { host.posted(path).size >= count }
        return host.posted(path)
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    companion object {
        /** Both ad managers are process-wide: a test leaves them unstarted, for the next App to start afresh. */
        fun unstartAdManagers() {
            com.mob.adsdk.AdManager.getInstance().initialized = false
            com.mob.adsdk.AdManager.getInstance().initState = 0
            val newsAds = ads.core.AdManager::class.java
            newsAds.getDeclaredField("config").apply { isAccessible = true }.set(ads.core.AdManager.getInstance(), null)
            newsAds.getDeclaredField("initState").apply { isAccessible = true }
                .set(ads.core.AdManager.getInstance(), Class.forName("ads.core.AdManager\$InitState").enumConstants[0])
        }

        fun item(id: String, time: Long, vararg fields: Pair<String, Any>): JSONObject =
            JSONObject().put("id", id).put("title", id).put("timestamp", time).apply { fields.forEach { put(it.first, it.second) } }
    }
}
