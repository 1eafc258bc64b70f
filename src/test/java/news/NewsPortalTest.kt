package news

import ads.core.AdConfig
import ads.core.AdManager
import android.os.Looper
import app.aditem.AdItemEntry
import app.config.ConfigManager
import app.model.AdConfig as StrategyConfig
import com.google.gson.Gson
import com.kwad.sdk.api.KsAdSDK
import model.AppConfig
import settings.SdkConfig
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.mob.newssdk.NewsListFragment
import com.mob.newssdk.NewsPortalFragment
import com.mob.newssdk.R
import com.google.android.material.tabs.TabLayout
import news.model.ItemEvent
import news.net.NewsServer
import newsserver.NewsHostStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the portal lists the host's channels; a channel's feed refreshes, loads more and loads newer news. */
@RunWith(RobolectricTestRunner::class)
class NewsPortalTest {

    /** Both ad managers are process-wide: each test here starts them afresh and leaves them unstarted. */
    @Before
    @After
    fun unstartAdManagers() {
        com.mob.adsdk.AdManager.getInstance().initialized = false
        com.mob.adsdk.AdManager.getInstance().initState = 0
        val newsAds = AdManager::class.java
        newsAds.getDeclaredField("config").apply { isAccessible = true }.set(AdManager.getInstance(), null)
        newsAds.getDeclaredField("initState").apply { isAccessible = true }
            .set(AdManager.getInstance(), Class.forName("ads.core.AdManager\$InitState").enumConstants[0])
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    @Test
    fun channelFeedRefreshesLoadsMoreAndLoadsNewer() {
        val host = NewsHostStandIn().also { NewsServer.setHost(it.url) }
        // The news SDK's ad configuration starts first (its config server is out of reach: no ads).
        AdManager.getInstance().initialize(RuntimeEnvironment.getApplication(), AdConfig.ConfigBuilder().setPlacementId("news").build(), null)
        host.addChannel("rec", "推荐")
        host.addChannel("tech", "科技")
        for (t in 1..15) host.addItem("rec", JSONObject().put("id", "n$t").put("title", "news $t").put("timestamp", 1000L + t))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val portal = NewsPortalFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, portal).commitNow()

        settle { portal.childFragmentManager.fragments.isNotEmpty() }
        assertEquals(2, portal.requireView().findViewById<TabLayout>(R.id.news_channel_tabs).tabCount)
        val feed = portal.childFragmentManager.fragments[0] as NewsListFragment
        val ids = { feed.adapter.items.filterIsInstance<ItemEvent>().map { it.id } }
        settle { ids().isNotEmpty() }
        assertEquals((15 downTo 6).map { "n$it" }, ids())

        // Scrolling to the end asks for the older news.
        feed.requireView().findViewById<RecyclerView>(R.id.news_list).scrollBy(0, 100000)
        settle { ids().size > 10 }
        assertEquals((15 downTo 1).map { "n$it" }, ids())

        // A pull with news on screen brings only the newer ones, on top.
        host.addItem("rec", JSONObject().put("id", "n16").put("title", "news 16").put("timestamp", 1016L))
        feed.refreshData(true)
        settle { ids().size > 15 }
        assertEquals("n16", ids()[0])
        assertEquals(16, ids().size)
    }

    @Test
    fun gridAdsGoInEveryIntervalFromTheFirstPosition() {
        val app = RuntimeEnvironment.getApplication()
        // The mediation starts with a native unit "n1" that the Kuaishou stand-in fills.
        KsAdSDK.fill = true
        val units = Gson().fromJson("{\"vendors\":{\"ks\":{\"appId\":\"k1\"}},\"units\":{\"n1\":{\"type\":\"native\"," +
            "\"vendors\":[{\"vendor\":\"ks\",\"unitId\":\"501\",\"weight\":1}]}}}", StrategyConfig::class.java)
        ConfigManager.getInstance().writeConfig(app, "app1", "", units)
        com.mob.adsdk.AdManager.getInstance().initialize(app, SdkConfig("app1", "key1", "", false, false), null)
        AdManager.getInstance().initialize(app, AdConfig.ConfigBuilder().setPlacementId("news").build(), null)
        shadowOf(Looper.getMainLooper()).idle()
        // The news SDK's config: an ad every 4 news from position 2, under placement n1.
        AdManager.getInstance().config.targetUrl = "n1"
        AdManager.getInstance().config.config = Gson().fromJson("{\"adInterval\":4,\"adStartPos\":2}", AppConfig::class.java)
        val host = NewsHostStandIn().also { NewsServer.setHost(it.url) }
        host.addChannel("rec", "推荐")
        for (t in 1..10) host.addItem("rec", JSONObject().put("id", "n$t").put("title", "news $t").put("timestamp", 1000L + t))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val portal = NewsPortalFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, portal).commitNow()
        settle { portal.childFragmentManager.fragments.isNotEmpty() }
        val feed = portal.childFragmentManager.fragments[0] as NewsListFragment
        settle { feed.adapter.itemCount > 10 }

        // 10 news leave (10 + 4 - 2) / 4 = 3 ad slots: two news, then an ad before every four more.
        val ads = feed.adapter.items.withIndex().filter { it.value is AdItemEntry }.map { it.index }
        assertEquals(listOf(2, 7, 12), ads)
    }
}
