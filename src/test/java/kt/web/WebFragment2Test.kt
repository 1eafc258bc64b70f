/*
 * Opens the shop's web help page the way a user reaches it and checks both its chrome client and
 * its script bridges. shopPage signs in against the app server, mounts the shop server behind it,
 * waits until the SDK holds the signed-in user's id, then taps the Mine tab's earnings row and the
 * earnings screen's tip to reach WebActivity. The first test calls the chrome client's callbacks
 * directly and reads the fragment's views, the started intents and the permission fragment. The
 * second test calls bridge methods through the interface DSBridge registers and checks the screens
 * they start. Each test passes its own mobile number, and @After signs out.
 */
package kt.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import app.web.ProgressWebChromeClient
import com.mob.newssdk.libraries.dsbridge.DWebView
import com.shop.kt.ui.detail.GoodsDetailActivity
import com.shop.kt.ui.preview.PicturePreviewActivity
import kt.permission.PermissionFragment
import kt.sdk.KtSdk
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.shop.kt.ui.profit.ProfitActivity
import com.shop.kt.ui.web.WebActivity
import kt.sdk.ShopTestSupport
import session.UserSession
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebFragment2Test {

    /**
     * Each test signs in through shopPage, so the session is cleared here before the next test's
     * login.
     */
    @After
    fun end() = UserSession.logout()

    /** J18 + J20: the shop's page: progress, title, file chooser, location ask. */
    /** The shop's help page, from the Mine tab's earnings and their tip. */
    private fun shopPage(mobile: String): WebActivity {
        // The login runs before mounted(), which makes the SDK re-read its hosts so its requests
        // go to the shop server behind the app server's address.
        TaskTestSupport.login(TestServer.server, mobile)
        ShopTestSupport.mounted()
        // mine() gives the Mine tab, whose /api/me answer hands the user's id to the SDK.
        val mine = TaskTestSupport.mine()
        // The shop lets the user in once /api/me has handed it the user's id.
        TaskTestSupport.waitFor { ShopTestSupport.hasUser() }
        // Row 0 of the cashback grid is the earnings entry, which starts ProfitActivity.
        TaskTestSupport.row(mine.binding.recyclerViewMyCashback, 0).performClick()
        val profit = TaskTestSupport.started(ProfitActivity::class.java)
        // The tip text comes from a server answer, and waitFor runs the main looper until it is
        // set; only then does a tap on the tip open the help page.
        TaskTestSupport.waitFor { profit.tipText.text.isNotEmpty() }
        profit.tipLayout.performClick()
        return TaskTestSupport.started(WebActivity::class.java)
    }

    @Test
    fun shopPageShowsProgressAndTitleAndHandsPickedFilesAndLocationAskBack() {
        val activity = shopPage("13900001801")
        val fragment = activity.webFragment
        // The page URL is built on the "jkyd.server" address plus /help/benefit; the shadow
        // WebView records the last URL it was asked to load.
        assertEquals(System.getProperty("jkyd.server") + "/help/benefit", shadowOf(fragment.webView).lastLoadedUrl)
        val client = fragment.chromeClient
        assertTrue(client is ProgressWebChromeClient)

        // Below 100 the bar shows the value: 40 gives VISIBLE with progress 40. At 100 the bar is
        // set to GONE.
        client.onProgressChanged(fragment.webView, 40)
        assertEquals(View.VISIBLE, fragment.progressBar.visibility)
        assertEquals(40, fragment.progressBar.progress)
        client.onProgressChanged(fragment.webView, 100)
        assertEquals(View.GONE, fragment.progressBar.visibility)
        client.onReceivedTitle(fragment.webView, "Shop")
        assertEquals("Shop", fragment.titleView.text.toString())

        var picked: Array<Uri>? = null
        // onShowFileChooser keeps the callback and starts a chooser for a result. onActivityResult
        // with request code 1 and RESULT_OK then hands the intent's data back as a one-element
        // array.
        client.onShowFileChooser(fragment.webView, ValueCallback { picked = it }, null)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivityForResult.intent.action)
        val uri = Uri.parse("content://media/1")
        fragment.onActivityResult(1, Activity.RESULT_OK, Intent().setData(uri))
        assertArrayEquals(arrayOf(uri), picked)

        var allowed: Boolean? = null
        val location = GeolocationPermissions.Callback { _, allow, _ -> allowed = allow }
        // The first prompt adds a PermissionFragment under its own tag to ask for location. Two
        // DENIED results, even with an empty permission array, answer the page's callback with
        // false.
        client.onGeolocationPermissionsShowPrompt("https://shop.example", location)
        val asking = activity.supportFragmentManager.findFragmentByTag("PermissionFragment") as PermissionFragment
        asking.onRequestPermissionsResult(PermissionFragment.REQUEST_CODE, arrayOf(), intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals(false, allowed)
        shadowOf(activity).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // With both location permissions already granted, the prompt answers true straight away,
        // with no permission result fed in.
        client.onGeolocationPermissionsShowPrompt("https://shop.example", location)
        assertEquals(true, allowed)
    }

    /** J18: the shop page's script reaches its bridges through DSBridge's entry: app info, colours, photo viewer, goods detail, mini program. */
    @Test
    fun shopPageAnswersAndOpensTheAppsScreensThroughItsBridges() {
        val activity = shopPage("13900001802")
        // DSBridge registers its entry under the JavaScript name "dsBridge". Calling it here acts
        // as the page's script does, and it answers with a JSON string.
        val page = shadowOf(activity.webFragment.webView).getJavascriptInterface("dsBridge") as DWebView
        // js wraps the argument as {"data":...} and returns the answer's "data" field. For
        // example, js("appInfo.isLogin", "null") gives true once the SDK knows the user.
        fun js(method: String, data: String) = JSONObject(page.call(method, """{"data":$data}""")).opt("data")
        TaskTestSupport.waitFor { js("appInfo.isLogin", "null") == true }
        // getColors answers with a JSON string holding the SDK's primary and auxiliary colours.
        val colors = JSONObject(js("getColors", "null") as String)
        assertEquals(KtSdk.getInstance().primaryColor, colors.get("primaryColor"))
        assertEquals(KtSdk.getInstance().auxiliaryColor, colors.get("auxiliaryColor"))

        // The bridge posts the screen start to the main looper, so idle() runs it. Index 1 arrives
        // as the "index" extra of PicturePreviewActivity.
        js("showPhotos", """{"list":["https://img.example/1.png","https://img.example/2.png"],"index":1}""")
        shadowOf(Looper.getMainLooper()).idle()
        val photos = shadowOf(activity).nextStartedActivity
        assertEquals(PicturePreviewActivity::class.java.name, photos.component!!.className)
        assertEquals(1, photos.getIntExtra("index", -1))
        // The goodsId "g1" reaches GoodsDetailActivity as its "shopGoodsId" extra.
        js("openNewGoodsDetailPage", """{"goodsId":"g1","type":"1"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(GoodsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("g1", detail.getStringExtra("shopGoodsId"))

        // A mini program goes to WeChat's OpenSDK under the app's WeChat app id: its launch request
        // (WeChat itself is not here to answer it).
        val launch = org.robolectric.fakes.RoboCursor()
        // The launch request is a content query on this URI. The cursor registered here records
        // its selection arguments: the WeChat app id, the program id and the path.
        shadowOf(activity.contentResolver).setCursor(Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram"), launch)
        app.image.MiniProgramLauncher.INSTANCE.api = null // as in a fresh process
        js("toMiniProgram", """{"id":"gh_shop","path":"pages/goods"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(KtSdk.getInstance().wechatAppId, "gh_shop", "pages/goods"), launch.selectionArgs?.take(3))
        // The id is also checked to be non-empty, so the list comparison above cannot pass on an
        // empty id.
        assertTrue(KtSdk.getInstance().wechatAppId.isNotEmpty())
    }
}
