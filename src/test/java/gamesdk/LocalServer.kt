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
