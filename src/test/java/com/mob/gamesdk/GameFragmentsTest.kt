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

    /** GameSdk started against a local config server that answers with these params. */
    private fun startSdk(server: LocalServer): GameSdk {
        val sdk = GameSdk()
        GameSdk.InstanceHolder.instance = sdk
        var done = false
        sdk.init(ApplicationProvider.getApplicationContext<Application>(),
            GameConfig.Builder().setAppId("a1").setUserId("u1").build(), object : GameSdk.ReadyCallback {
                override fun onSuccess() { done = true }
                override fun onFailure() { done = true }
            })
        server.await { done }
        return sdk
    }

    private fun server() = LocalServer(mapOf("/config/a1/getConfigs/cache" to
        """{"errCode":0,"data":{"610400":[{"paramValue":{"appGameId":"g1","channel":"c1","phone":"138","extraParams":"x=1"}}]}}"""))

    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun gameCentreShowsTheTaskListForTheUserOrTheLoginError() {
        server().use { server ->
            val sdk = startSdk(server)
            val fragment = host(AppGameFragment.newInstance())
            assertSame(fragment.webFragment, fragment.childFragmentManager.findFragmentById(R.id.by_app_game_container))
            assertTrue(fragment.webFragment is WebViewFragment)
            assertFalse(fragment.canGoBack())

            sdk.config.userId = null
            fragment.loadGame(true)
            assertEquals(View.VISIBLE, fragment.errorView.visibility)
            assertEquals("\u672a\u767b\u5f55", fragment.errorTip.text.toString())
        }
    }

    @Test
    fun h5GameLoadsTheSignedLoginUrlWithThePhoneItSigns() {
        server().use { server ->
            startSdk(server)
            val fragment = host(H5GameFragment.newInstance())
            val url = shadowOf(fragment.webView).lastLoadedUrl
            val time = Uri.parse(url).getQueryParameter("time")
            val plain = "channel=c1&openid=u1&time=$time&nick=u1&avatar=https://assets.example/images/game/avatar.png&sex=0&phone=138"
            assertTrue(url, url.startsWith("https://www.shandw.com/auth/?channel=c1&openid=u1&time=$time&"))
            assertTrue(url, url.endsWith("&phone=138&sign=${AdAdapter.sign(plain)}&x=1"))

            // An https link is loaded once, by the fragment, with the game's Referer.
            val client = shadowOf(fragment.webView).webViewClient
            assertTrue(client.shouldOverrideUrlLoading(fragment.webView, "https://www.shandw.com/game/1"))
            assertEquals("http://www.shandw.com", shadowOf(fragment.webView).lastAdditionalHttpHeaders["Referer"])
        }
    }
}
