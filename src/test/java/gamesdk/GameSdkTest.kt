package gamesdk

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.duoyou.task.openapi.DyAdApi
import common.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameSdkTest {

    @Test
    fun initFetchesAndCachesParamsStartsDuoyouAndReportsStartup() {
        val params = """{"appId":"dy1","appKey":"k1","appGameId":"g1","channel":"c1","phone":"138"}"""
        LocalServer(mapOf(
            "/config/a1/getConfigs/cache" to """{"errCode":0,"data":{"610400":[{"paramValue":$params,"configVersion":1}]}}""",
            "/data-report/reportData/upload" to """{"errCode":0}"""
        )).use { server ->
            val app = ApplicationProvider.getApplicationContext<Application>()
            val sdk = GameSdk()
            GameSdk.InstanceHolder.instance = sdk
            var ready = 0
            sdk.init(app, GameConfig.Builder().setAppId("a1").setUserId("u1").build(), object : GameSdk.ReadyCallback {
                override fun onSuccess() { ready++ }
                override fun onFailure() { ready-- }
            })
            server.await { ready != 0 && server.requests.size == 2 }

            assertEquals(1, ready)
            assertEquals(2, sdk.loadState)
            assertEquals("g1", sdk.config.params.appGameId)
            assertEquals("dy1", DyAdApi.getDyAdApi().appId)
            assertTrue(Prefs.getString(app, "GameParams-a1-1.1.1(12)", "")!!.contains("\"appGameId\":\"g1\""))
            val config = server.requests.first { it.startsWith("GET /config/a1/") }
            assertTrue(config, config.contains("paramCodes=610400") && config.contains("osType=android") && config.contains("deviceId="))
            val report = server.requests.first { it.startsWith("POST /data-report/") }
            assertTrue(report, report.contains("\"cId\":\"300000\"") && report.contains("\"uId\":\"u1\"") && report.contains("\"f\":\"game\""))
        }
    }
}
