/*
 * Robolectric tests of the mediation's ads where app screens show them: the video tab's draw
 * videos, and a web page that calls the app's ad bridge through DSBridge. Each ad test restarts
 * the app's own AdManager with its units through AdsTestAccess.restart and opens MainActivity.
 * Page tests also open a WebActivity, drive the page's bridge with js() and read its answers with
 * answered(). After each test, both networks' fill flags are cleared, banner ads are destroyed and
 * the user is logged out.
 */
package com.mob.adsdk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.route.RouteNavigator
import com.kwad.sdk.api.KsAdSDK
import com.mob.newssdk.libraries.dsbridge.DWebView
import com.meishu.sdk.core.AdSdk
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.video.VideoFragment
import com.norvivel.zysx.ui.web.WebActivity
import com.norvivel.zysx.widget.CachedWebView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession
import util.StringUtils
import java.time.Duration
import app.config.JsBridge as AdBridge

/** The mediation's ads where the app itself shows them: the video tab and a web page's ad bridge. */
@RunWith(RobolectricTestRunner::class)
class AppAdPlacesTest {
    @After
    fun reset() {
        KsAdSDK.fill = false
        AdSdk.fill = false
        AdBridge.destroyBannerAds()
        UserSession.logout()
    }

    /**
     * Every wait in these tests goes through TaskTestSupport.waitClock with the same limit of
     * 15000.
     */
    private fun waitClock(condition: () -> Boolean) = TaskTestSupport.waitClock(15000, condition)

    @Test
    fun theVideoTabPlaysTheNetworksDrawVideosAndCountsTheirTime() {
        KsAdSDK.fill = true
        AdsTestAccess.restart("\"df1\":" + AdsTestAccess.unit("content", "ks:301"))
        TaskTestSupport.login(TestServer.server, "13800000081")
        val main = TaskTestSupport.main()
        // Selecting the tab at index 2 is expected to add the VideoFragment that is looked up
        // next.
        main.binding.tabLayout.getTabAt(2)!!.select()
        val video = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().first()
        // The network's video page sits in the tab; its first video is shown, counted, played out, and the next follows.
        waitClock { video.currentId.isNotEmpty() }
        // The fragment's single child must itself hold exactly one fragment, the network's video
        // page.
        assertEquals(1, video.childFragmentManager.fragments.single().childFragmentManager.fragments.size)
        val first = video.currentId
        // The wait ends once the first video's entry in videoTimeMap is 0 and another id has
        // become current.
        waitClock { video.videoTimeMap[first] == 0L && video.currentId != first }
    }

    /** MainActivity's start, then a web page through its route; the page calls the app through DSBridge's entry. */
    private fun openPage(units: String): CachedWebView {
        AdsTestAccess.restart(units)
        TaskTestSupport.main()
        RouteNavigator.openWeb("http://127.0.0.1/page.html")
        // The CachedWebView is found by walking the started WebActivity's view tree from its decor
        // view.
        val page = TaskTestSupport.started(WebActivity::class.java)
        return find(page.window.decorView) { it is CachedWebView } as CachedWebView
    }

    /**
     * Depth-first search that returns the first view, in pre-order and including the root, that
     * matches, or null if none does.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Builds the DSBridge payload {"data": data or JSON null, "id": id} and passes it to the
     * DWebView registered as "dsBridge". Returns the "data" field of the JSON answer, or null when
     * that field is absent.
     */
    private fun CachedWebView.js(method: String, data: Any?, id: Int = 0) =
        JSONObject((shadowOf(this).getJavascriptInterface("dsBridge") as DWebView).call(method, JSONObject().put("data", data ?: JSONObject.NULL).put("id", id).toString())).opt("data")

    /** Whether the page's last answer to call 1 is ok/failed with that ad event. */
    private fun CachedWebView.answered(ok: Boolean, encodedEvent: String): Boolean {
        // Asynchronous answers arrive as evaluated script of the form
        // window.dsBridgeAnswer(1,ok,{...}). The JSON after "ok," is parsed without the closing
        // parenthesis, and one field of its data is compared with the decoded event. With no
        // script evaluated yet, this returns false, so the wait keeps polling.
        val script = shadowOf(this).lastEvaluatedJavascript ?: return false
        return script.startsWith("window.dsBridgeAnswer(1,$ok,") && JSONObject(script.substringAfter("$ok,").dropLast(1))
            .getJSONObject("data").optString(StringUtils.decode("9(90*")) == StringUtils.decode(encodedEvent)
    }

    @Test
    fun aWebPageReadsTheMediationState() {
        val page = openPage("")
        // Synchronous calls return their value directly in "data". "ad.isWorking" answers true,
        // and "ad.getAppId" answers the app id the mediation was started with.
        assertEquals(true, page.js("ad.isWorking", null))
        assertEquals(AdsTestAccess.APP_ID, page.js("ad.getAppId", null))
        page.js("ad.setUserId", "u1")
        // A user id set through the bridge is read back through the bridge.
        assertEquals("u1", page.js("ad.getUserId", null))
    }

    /** The page asks its ad bridge to show the ad of unit "p1" at its edge; the container the ad is drawn in. */
    private fun shownFromPage(method: String, unit: String, layouts: Map<String, RelativeLayout>): RelativeLayout {
        val page = openPage("\"p1\":$unit")
        // The args hold "p1" and a list of four zeros under two encoded keys. The call uses
        // callback id 1, which is the id answered() checks.
        val args = JSONObject().put(StringUtils.decode(")05*U:"), "p1").put(StringUtils.decode("1=,750+"), JSONArray(listOf(0, 0, 0, 0)))
        page.js(method, args, 1)
        waitClock { page.answered(true, "/0]:K6/'") }
        // The ad's container must be registered under "p1" in the given map and must be attached
        // to a FrameLayout.
        return layouts.getValue("p1").also { assertTrue(it.parent is FrameLayout) }
    }

    @Test
    fun aWebPageShowsABanner() {
        AdSdk.fill = true
        // One child in the banner container means the meishu banner was drawn there.
        assertEquals(1, shownFromPage("ad.showBannerAd", AdsTestAccess.unit("banner", "meishu:401"), AdBridge.bannerLayouts).childCount)
    }

    @Test
    fun aWebPageShowsANativeAd() {
        KsAdSDK.fill = true
        // the first loaded ad is drawn in the page's native container
        assertEquals(1, shownFromPage("ad.showNativeAd", AdsTestAccess.unit("native", "ks:501"), AdBridge.nativeLayouts).childCount)
        // These maps outlive the page, so they are cleared to keep this test's container and ads
        // out of later tests.
        AdBridge.nativeLayouts.clear()
        AdBridge.nativeAds.clear()
    }

    @Test
    fun aWebPageShowsAnInterstitial() {
        KsAdSDK.fill = true
        val page = openPage("\"i1\":" + AdsTestAccess.unit("interstitial", "ks:601"))
        page.js("ad.showInterstitialAd", JSONObject().put(StringUtils.decode(")05*U:"), "i1"), 1)
        // For an interstitial, the expected answer to call 1 is a failed one that carries its own
        // event.
        waitClock { page.answered(false, "/0]:[2/+9") }
    }

    @Test
    fun theAppStartLoadsTheNewsAdConfigAndTheNewsTabSetsTheArticleCountdownView() {
        val newsAds = ads.core.AdManager.getInstance()
        // Unstarting the news ad managers before initSdks makes the app's start load the news ad
        // config anew.
        news.NewsTestSupport.unstartAdManagers()
        app.bootstrap.SdkManager.initSdks()
        waitClock { newsAds.isSdkReady && newsAds.config.config != null }
        TaskTestSupport.main()
        // Opening MainActivity after the news config is ready sets NewsCountdownView as the view
        // class in viewSpec.
        assertEquals(com.norvivel.zysx.widget.NewsCountdownView::class.java, newsAds.viewSpec.viewClass)
    }
}
