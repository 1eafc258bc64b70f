package com.norvivel.zysx.ui.web

import android.widget.TextView
import com.mob.newssdk.libraries.dsbridge.DWebView
import com.norvivel.zysx.core.RoutingTest
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.ui.mine.WalletTestSupport.find
import com.norvivel.zysx.ui.share.ShareActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.widget.CachedWebView
import com.point.jkyd.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @After
    fun end() = UserSession.logout()

    /** J43: the Mine tab's activity banner opens the in-app web page: it loads, its title follows the page, "app" answers the page through DSBridge's entry (the token to its own host alone), demo:// links route in the app. */
    @Test
    fun activityPageFromTheMineTab() {
        TaskTestSupport.login(TestServer.server, "13900004301")
        TaskTestSupport.mine().binding.layoutActivity.performClick()
        val page = TaskTestSupport.started(WebActivity::class.java).webFragment.requireView()
        val webView = find(page) { it is CachedWebView } as CachedWebView
        TaskTestSupport.waitFor { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("https://doc.app.example/active-intro.html", shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Activity")
        assertEquals("Activity", page.findViewById<TextView>(R.id.tv_title).text.toString())
        val entry = shadowOf(webView).getJavascriptInterface("dsBridge") as DWebView
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://doc.app.example/active-intro.html", null)
        assertEquals(UserSession.getToken(), JSONObject(entry.call("app.getToken", "{}")).get("data"))
        assertEquals(TaskTestSupport.app.packageName, JSONObject(entry.call("app.getPackageName", "{}")).get("data"))

        // a page that a link leads to on another host gets no token
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://news.example/story.html", null)
        assertEquals("", JSONObject(entry.call("app.getToken", "{}")).get("data"))

        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "demo://share.example/app/share"))
        assertEquals(ShareActivity::class.java.name, RoutingTest.nextStarted(TaskTestSupport.app))
    }
}
