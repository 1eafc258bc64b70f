package app.cloud.config

import com.google.gson.JsonParser
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.main.MainActivity
import kt.sdk.KtSdk
import kt.sdk.ShopTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudConfigTest {
    companion object {
        /** The shop host answers App's start (a fresh process: no config in memory), with report sampling off. */
        @JvmStatic
        @BeforeClass
        fun hosts() {
            TestServer.shop.configs["904100"] = JsonParser.parseString("""[{"random":0,"version":1}]""")
            TestServer.shop.configs["904200"] = JsonParser.parseString("""[{"id":"tb","text":"TB","sort":1}]""")
            TestServer.server
            CloudConfigManager.cache.clear()
        }

        @JvmStatic
        @AfterClass
        fun noConfig() {
            TestServer.shop.configs.keys.removeAll(listOf("904100", "904200"))
            CloudConfigManager.cache.clear()
        }
    }

    /** J19: App's start (SdkManager -> KtSdk.init) loads the shop's cloud config: memory and disk caches, the report flag drawn at its rate. */
    @Test
    fun appStartLoadsTheShopCloudConfig() {
        TaskTestSupport.waitFor { CloudConfigManager.cache.containsKey("904200") }
        TaskTestSupport.waitFor { !KtSdk.getInstance().isReport }
        assertFalse(KtSdk.getInstance().isReportEnabled)
        assertTrue(TaskTestSupport.app.getSharedPreferences("kt_data", 0).getString("904200", "")!!.contains("TB"))
    }

    /** A config the operator removed is answered as null: the shop tab's next load (from the app's start) drops the cached one. */
    @Test
    fun aConfigTheOperatorRemovedIsDroppedAtTheShopTabsLoad() {
        TaskTestSupport.waitFor { CloudConfigManager.cache.containsKey("904200") }
        val removed = TestServer.shop.configs.remove("904200")!!
        try {
            com.norvivel.zysx.core.routerOn(TaskTestSupport.app)
            ShopTestSupport.home(ShopTestSupport.open(MainActivity::class.java, null))
            assertFalse(CloudConfigManager.cache.containsKey("904200"))
            assertFalse(TaskTestSupport.app.getSharedPreferences("kt_data", 0).contains("904200"))
        } finally {
            TestServer.shop.configs["904200"] = removed
            ShopTestSupport.stopApp()
            CloudConfigManager.cache.clear()
        }
    }
}
