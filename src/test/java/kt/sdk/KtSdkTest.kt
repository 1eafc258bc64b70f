package kt.sdk

import api.ApiUrls
import com.norvivel.zysx.App
import com.norvivel.zysx.core.RoutingTest
import com.norvivel.zysx.ui.login.LoginActivity
import kt.sdk.ShopTestSupport.app
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class KtSdkTest {
    private var server: ShopServer? = null

    @After
    fun stop() {
        server?.stop()
        ShopTestSupport.stopApp()
    }

    /** J1: App's start began the SDK with the app's config; signed out, its "login" action (home rebate entry) opens the app's login. */
    @Test
    fun appStartInitsTheSdkWhoseLoginActionOpensTheAppLogin() {
        val main = ShopTestSupport.startApp()
        val sdk = KtSdk.getInstance()
        assertEquals(app().packageName, sdk.appId)
        assertEquals(32, sdk.deviceId.length)
        ShopTestSupport.home(main).rebateLayout.performClick()
        assertEquals(LoginActivity::class.java.name, RoutingTest.nextStarted(app() as App))
    }

    /** J2: the app's login reaches the SDK (Mine tab's user info -> SdkManager.updateUserId), which reports the user. */
    @Test
    fun appLoginUpdatesTheSdkUser() {
        val main = ShopTestSupport.startApp()
        ShopTestSupport.signIn(main)
        val id = UserSession.getUserInfo().user!!.id
        assertEquals(id, KtSdk.getInstance().userId)
        ShopTestSupport.waitFor { com.norvivel.zysx.core.TestServer.shop.reports.any { it.toString().contains("\"$id:") } }
    }

    /** J19: the shop tab's show is reported to the stand-in with the app's id and the device id. */
    @Test
    fun shopTabShowIsReported() {
        ShopTestSupport.home(ShopTestSupport.startApp())
        ShopTestSupport.waitFor { com.norvivel.zysx.core.TestServer.shop.reports.any { it.toString().contains("Home_show") } }
        val report = com.norvivel.zysx.core.TestServer.shop.reports.first { it.toString().contains("Home_show") }
        assertEquals(app().packageName, report.get("appid").asString)
        assertEquals(KtSdk.getInstance().deviceId, report.get("did").asString)
    }

    /** J3: after a process restart the saved app id rebuilds the config (no caller in the app: App's start runs init). */
    @Test
    fun restoreSessionRebuildsConfigFromSavedAppId() {
        server = ShopTestSupport.start()
        KtSdk.instance = null
        KtSdk.getInstance().restoreSession(ShopTestSupport.app())
        assertEquals("app1", KtSdk.getInstance().appId)
        assertEquals(System.getProperty("jkyd.server") + "/kt-sdk-mall/account/myInfo", ApiUrls.myInfoUrl)
    }
}
