package gamesdk

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** A config/report server on this machine that the setting "jkyd.server" points the SDK client at. */
class LocalServer(private val answers: Map<String, String>) : AutoCloseable {
    /** Each request as "METHOD path?query body". */
    val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            requests += "${ex.requestMethod} ${ex.requestURI} $body"
            val answer = answers[ex.requestURI.path]
            val bytes = (answer ?: "").toByteArray()
            ex.sendResponseHeaders(if (answer == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
            ex.close()
        }
        start()
    }

    init {
        System.setProperty("jkyd.server", "http://127.0.0.1:${server.address.port}")
    }

    /** Runs the main looper until done() holds or 5 s pass. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    override fun close() {
        server.stop(0)
    }
}

/**
 * The SDKs' config and report stand-in behind the TestServer address (as the app's one setting
 * reaches every host; the news SDK asks under /{appId}), with the params the app's own appId (its
 * package name) is given.
 */
object SdkHosts {
    const val APP_ID = "com.point.jkyd"

    val config: sdkconfig.SdkConfigServer by lazy {
        sdkconfig.SdkConfigServer().also { c ->
            listOf("/config/", "/data-report/", "/$APP_ID").forEach { com.norvivel.zysx.core.TestServer.server.mounts[it] = c::handle }
            c.put(APP_ID, 610400, """{"appId":"dy1","appKey":"k1","appGameId":"g1","adListExtra":"x=1"}""")
            c.put(APP_ID, 610500, """{"appId":"by1"}""")
        }
    }

    /**
     * Points the app at the hosts before App starts, and gives the SDK singletons a fresh process's
     * state (an earlier test's App may have left a fetch in flight whose answer went with its looper).
     */
    fun beforeAppStart() {
        config
        com.norvivel.zysx.core.TestServer.server
        gamesdk.GameSdk.getInstance().apply { loadState = 0; pendingCallbacks.clear() }
        app.novel.NovelSdk.getInstance().apply { configState = 0; pendingCallbacks.clear() }
    }
}
