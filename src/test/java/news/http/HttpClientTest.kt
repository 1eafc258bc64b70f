/*
 * Checks that HttpClient.execute calls its ResponseHandler in the order start, success, finish,
 * with the body a local server returns for /ping.
 */
package news.http

import android.os.Looper
import gamesdk.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    @Test
    fun executeCallsStartThenSuccessThenFinish() {
        LocalServer(mapOf("/ping" to "pong")).use { server ->
            val calls = mutableListOf<String>()
            val handler = object : ResponseHandler() {
                override fun onStart() { calls += "start" }
                override fun onSuccess(result: ByteArray) { calls += "success:" + String(result) }
                override fun onFailure(error: Throwable) { calls += "failure" }
                override fun onFinish() { calls += "finish" }
            }
            // The base address comes from the jkyd.server system property; the path must match a
            // key of the map given to LocalServer.
            HttpClient().execute(System.getProperty("jkyd.server") + "/ping", HttpMethod.GET, null, handler)
            // Runs whatever the client posted to the main looper, so every callback has run before
            // the order is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("start", "success:pong", "finish"), calls)
        }
    }
}
