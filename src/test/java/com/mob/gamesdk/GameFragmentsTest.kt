package com.mob.gamesdk

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.duoyou.task.sdk.WebViewFragment
import gamesdk.GameConfig
import gamesdk.GameSdk
import gamesdk.LocalServer
import gamesdk.SdkHosts
import com.duoyou.task.openapi.DyAdApi
import com.norvivel.zysx.core.RoutingTest
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.ui.game.GameActivity
import com.norvivel.zysx.ui.point.PointFragment
import com.norvivel.zysx.ui.task.TaskTestSupport
import common.Prefs
import org.junit.After
import org.junit.BeforeClass
import session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.AdAdapter

@RunWith(RobolectricTestRunner::class)
class GameFragmentsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = SdkHosts.beforeAppStart()
    }

    /**
     * Captured when each test instance is built, before startSdk can replace the singleton, so
     * that end() puts back the App's own instance.
     */
    private val appSdk = GameSdk.getInstance()

    @After
    fun end() {
        GameSdk.InstanceHolder.instance = appSdk
        UserSession.logout()
        SdkHosts.beforeAppStart()
    }

    /** J13: App's start (SdkManager) inits the game SDK: common params, params fetched and cached, Duoyou started, startup reported. */
    @Test
    fun appStartInitsTheGameSdk() {
        val app = TaskTestSupport.app
        val sdk = GameSdk.getInstance()
        // The SDK loads and reports asynchronously, so the assertions below wait until loadState
        // reaches 2 and a report carrying cId 300000 has arrived.
        TaskTestSupport.waitFor { sdk.loadState == 2 && SdkHosts.config.reports.any { it.toString().contains("\"cId\":\"300000\"") } }
        assertEquals(app.packageName, sdk.config.appId)
        assertEquals("g1", sdk.config.params.appGameId)
        assertEquals("dy1", DyAdApi.getDyAdApi().appId)
        // The fetched params are cached in Prefs under a key built from the package name and the
        // shown suffix, and the cached JSON must hold the appGameId g1.
        assertTrue(Prefs.getString(app, "GameParams-${app.packageName}-1.1.1(12)", "")!!.contains("\"appGameId\":\"g1\""))
        // The last config request that asked for param code 610400; passing the request as the
        // assertion message shows it if the check fails.
        val request = SdkHosts.config.configRequests.last { it.contains("paramCodes=610400") }
        assertTrue(request, request.startsWith(app.packageName) && request.contains("osType=android") && request.contains("deviceId="))
    }

    /** J11: the game centre from the Mine tab's cooperation item 0 (and the points tab's game button) lists the user's tasks. */
    @Test
    fun gameCentreOpensFromTheMineAndPointsTabs() {
        val server = TestServer.server
        TaskTestSupport.login(server, "13900001101")
        val mine = TaskTestSupport.mine()
        // Waits until the SDK holds the logged-in user's id before the tap, so that the web
        // fragment's arguments below carry this user's id.
        TaskTestSupport.waitFor { GameSdk.getInstance().config.userId == server.user("13900001101")!!.id }
        TaskTestSupport.row(mine.binding.recyclerViewCooperation, 0).performClick()
        val game = TaskTestSupport.started(GameActivity::class.java)
        val fragment = game.supportFragmentManager.fragments.filterIsInstance<AppGameFragment>().first()
        // The host fragment creates its web fragment later, so the test waits for it before
        // checking that it sits in by_app_game_container.
        TaskTestSupport.waitFor { fragment.webFragment != null }
        assertSame(fragment.webFragment, fragment.childFragmentManager.findFragmentById(R.id.by_app_game_container))
        assertEquals(server.user("13900001101")!!.id, fragment.webFragment.requireArguments().getString("userId"))
        assertFalse(fragment.canGoBack())

        val main = mine.requireActivity() as com.norvivel.zysx.ui.main.MainActivity
        // Tab 3 is where PointFragment lives, and its game button must start GameActivity as well.
        main.binding.tabLayout.getTabAt(3)!!.select()
        main.supportFragmentManager.fragments.filterIsInstance<PointFragment>().first().binding.btnGame.performClick()
        assertEquals(GameActivity::class.java.name, RoutingTest.nextStarted(TaskTestSupport.app))
    }

    /** GameSdk started against a local config server that answers with these params. */
    private fun startSdk(server: LocalServer): GameSdk {
        // A new SDK is installed as the singleton, so that code calling getInstance() reads this
        // one until end() restores the App's.
        val sdk = GameSdk()
        GameSdk.InstanceHolder.instance = sdk
        // Either callback sets done, so the wait ends on success or failure alike, and the test's
        // own assertions then show whether the params were loaded.
        var done = false
        sdk.init(ApplicationProvider.getApplicationContext<Application>(),
            GameConfig.Builder().setAppId("a1").setUserId("u1").build(), object : GameSdk.ReadyCallback {
                override fun onSuccess() { done = true }
                override fun onFailure() { done = true }
            })
        server.await { done }
        return sdk
    }

    /**
     * Answers the cached config path for app id a1 with param code 610400; channel c1, phone 138
     * and extraParams x=1 reappear in the URL assertions.
     */
    private fun server() = LocalServer(mapOf("/config/a1/getConfigs/cache" to
        """{"errCode":0,"data":{"610400":[{"paramValue":{"appGameId":"g1","channel":"c1","phone":"138","extraParams":"x=1"}}]}}"""))

    private fun <F : Fragment> host(fragment: F): F {
        // A bare activity hosts the fragment; commitNow attaches it synchronously, so its WebView
        // has already loaded when host returns.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** J12: nothing in the app creates the H5 game page, so it is opened on its own. */
    @Test
    fun h5GameLoadsTheSignedLoginUrlWithThePhoneItSigns() {
        // use closes the local server when the block ends.
        server().use { server ->
            startSdk(server)
            val fragment = host(H5GameFragment.newInstance())
            val url = shadowOf(fragment.webView).lastLoadedUrl
            // The timestamp is made when the page loads, so it is read back from the URL to
            // rebuild the expected strings.
            val time = Uri.parse(url).getQueryParameter("time")
            // The string the sign is computed over holds the URL's fields in the same order, with
            // openid and nick taken from user id u1 and phone 138 taken from the config.
            val plain = "channel=c1&openid=u1&time=$time&nick=u1&avatar=https://assets.example/images/game/avatar.png&sex=0&phone=138"
            assertTrue(url, url.startsWith("https://www.shandw.com/auth/?channel=c1&openid=u1&time=$time&"))
            // The sign covers the fields up to and including phone, and extraParams x=1 comes
            // after it, outside the signed string.
            assertTrue(url, url.endsWith("&phone=138&sign=${AdAdapter.sign(plain)}&x=1"))

            // An https link is loaded once, by the fragment, with the game's Referer.
            val client = shadowOf(fragment.webView).webViewClient
            // true means the WebView does not load the link itself, so the fragment's own load is
            // the only one, and it carries the Referer checked next.
            assertTrue(client.shouldOverrideUrlLoading(fragment.webView, "https://www.shandw.com/game/1"))
            assertEquals("http://www.shandw.com", shadowOf(fragment.webView).lastAdditionalHttpHeaders["Referer"])
        }
    }
}
