package kt.sdk

import api.ApiUrls
import app.shop.bean.CodeDataResult
import event.EventBus
import event.EventHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class KtSdkTest {
    private lateinit var server: ShopServer

    @After
    fun stop() {
        server.stop()
    }

    /** J1 and J19: init points the URLs at the server, keeps a device id and reports the first start and the user. */
    @Test
    fun initReportsFirstStartAndUser() {
        server = ShopTestSupport.start()
        val sdk = KtSdk.getInstance()
        assertEquals(System.getProperty("jkyd.server") + "/dr-rev/dr/upload", ApiUrls.uploadUrl)
        assertEquals(32, sdk.deviceId.length)
        ShopTestSupport.waitFor { server.reports.size >= 2 }
        val events = server.reports.map { it.getAsJsonArray("datas")[0].asJsonObject }
        val first = events.first { it.get("cid").asInt == 20001 }
        assertTrue(first.getAsJsonObject("ct").get("i").asBoolean)
        assertEquals("u1:0.5", events.first { it.get("cid").asInt == 20002 }.getAsJsonObject("ct").get("ext").asString)
        assertEquals(sdk.deviceId, server.reports[0].get("did").asString)
    }

    /** J2: a new user posts event 6 and is reported; an empty user id clears the ratio. */
    @Test
    fun updateUserInfoPostsEventSix() {
        server = ShopTestSupport.start()
        val codes = mutableListOf<Int>()
        val handler = EventHandler { codes.add(it.code) }
        EventBus.getInstance().handlers.add(handler)
        KtSdk.getInstance().updateUserInfo("", 0.8f)
        EventBus.getInstance().handlers.remove(handler)
        assertEquals(listOf(6), codes)
        assertEquals(0f, KtSdk.getInstance().amount)
        ShopTestSupport.waitFor { server.reports.any { it.toString().contains("\":0.0\"") } }
    }

    /** J3: after a process restart the saved app id rebuilds the config. */
    @Test
    fun restoreSessionRebuildsConfigFromSavedAppId() {
        server = ShopTestSupport.start()
        KtSdk.instance = null
        KtSdk.getInstance().restoreSession(ShopTestSupport.app())
        assertEquals("app1", KtSdk.getInstance().appId)
        assertEquals(System.getProperty("jkyd.server") + "/kt-sdk-mall/account/myInfo", ApiUrls.myInfoUrl)
    }
}
