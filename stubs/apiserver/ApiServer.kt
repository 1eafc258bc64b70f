// Stand-in for the app's API server, its static config host and its task host, which can't be
// had: an in-memory HTTP server on loopback that keeps users, sessions, releases, announcements
// and regions, and answers in the server's envelope {code, message, data}. Start it, then point
// the app at it with the setting jkyd.server (System property) before the app's first request.
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ApiServer {

    class User(val id: String, val mobile: String, var password: String, var nickname: String) {
        var pushId = ""
        var allowNotice = true
        var voiceNotice = false
    }

    class Release(val appId: String, val version: String, val url: String, val notes: List<String>)

    class Announcement(val id: String, val title: String, val content: String, val createdAt: String)

    private val gson = Gson()
    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val releases = ConcurrentHashMap<String, Release>()
    private val announcements = CopyOnWriteArrayList<Announcement>()
    private var config = mapOf("show_shop_digital" to 1)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Provinces, their cities and districts, as the address picker reads them. */
    private val regions = listOf(
        region("440000", "广东省", region("440100", "广州市", region("440106", "天河区"), region("440104", "越秀区")),
            region("440300", "深圳市", region("440305", "南山区"), region("440304", "福田区"))),
        region("330000", "浙江省", region("330100", "杭州市", region("330106", "西湖区"), region("330102", "上城区")))
    )

    val url: String get() = "http://${server.address.hostString}:${server.address.port}"

    fun start(): ApiServer {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, envelope(500, e.toString(), null))
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    fun publishRelease(appId: String, version: String, url: String, notes: List<String>) {
        releases[appId] = Release(appId, version, url, notes)
    }

    fun announce(title: String, content: String): String {
        val id = (announcements.size + 1).toString()
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        announcements.add(0, Announcement(id, title, content, date))
        return id
    }

    fun setConfig(values: Map<String, Int>) {
        config = values
    }

    fun pushIdOf(mobile: String): String = users[mobile]?.pushId.orEmpty()

    private fun route(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val json = if (body.isBlank()) JsonObject() else gson.fromJson(body, JsonObject::class.java)
        when {
            path == "/bl_config_prd.json" -> reply(exchange, 200, gson.toJson(config))
            method == "GET" && path == "/api/version" -> {
                val release = releases[query["AppId"]]
                if (release == null) ok(exchange, null)
                else ok(exchange, mapOf("android_url" to release.url, "content" to release.notes,
                    "support_android" to true, "version" to release.version))
            }
            method == "POST" && path == "/api/register" -> register(exchange, json)
            method == "POST" && path == "/api/password-login" -> login(exchange, json)
            method == "GET" && path == "/api/announcements" -> ok(exchange, announcements.map {
                mapOf("id" to it.id, "title" to it.title, "created_at" to it.createdAt, "type_display" to "system")
            })
            method == "GET" && path.startsWith("/api/announcements/") -> {
                val notice = announcements.firstOrNull { it.id == path.substringAfterLast('/') }
                if (notice == null) fail(exchange, 404, "announcement not found")
                else ok(exchange, mapOf("title" to notice.title, "content" to notice.content,
                    "created_at" to notice.createdAt, "type_display" to "system"))
            }
            path == "/api/me" || path.startsWith("/api/user/") -> {
                val user = tokens[bearer(exchange)]?.let { users[it] }
                    ?: return fail(exchange, 401, "unauthorized")
                userRoute(exchange, method, path, json, user)
            }
            else -> fail(exchange, 404, "no such endpoint: $method $path")
        }
    }

    private fun userRoute(exchange: HttpExchange, method: String, path: String, json: JsonObject, user: User) {
        when {
            method == "GET" && path == "/api/me" -> ok(exchange, mapOf(
                "invitation_link" to "$url/invite/${user.id}",
                "user" to mapOf("id" to user.id, "profile" to mapOf("mobile" to user.mobile,
                    "nickname" to user.nickname, "push_id" to user.pushId,
                    "allow_notice" to user.allowNotice, "voice_notice" to user.voiceNotice))
            ))
            method == "GET" && path == "/api/user/place" -> ok(exchange, gson.toJson(regions))
            method == "POST" && path == "/api/user/bind-push-id" -> {
                val pushId = json.get("push_id")?.asString.orEmpty()
                if (pushId.isEmpty()) return fail(exchange, 400, "push_id required")
                user.pushId = pushId
                ok(exchange, null)
            }
            else -> fail(exchange, 404, "no such endpoint: $method $path")
        }
    }

    private fun register(exchange: HttpExchange, json: JsonObject) {
        val mobile = json.get("mobile")?.asString.orEmpty()
        val password = json.get("password")?.asString.orEmpty()
        if (mobile.isEmpty() || password.isEmpty()) return fail(exchange, 400, "mobile and password required")
        if (users.containsKey(mobile)) return fail(exchange, 400, "mobile already registered")
        users[mobile] = User((users.size + 1).toString(), mobile, password, "user$mobile".takeLast(8))
        ok(exchange, null)
    }

    private fun login(exchange: HttpExchange, json: JsonObject) {
        val user = users[json.get("mobile")?.asString.orEmpty()]
        if (user == null || user.password != json.get("password")?.asString) {
            return fail(exchange, 400, "wrong mobile or password")
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = user.mobile
        ok(exchange, mapOf("token" to token))
    }

    private fun bearer(exchange: HttpExchange): String =
        exchange.requestHeaders.getFirst("authorization")?.removePrefix("Bearer ").orEmpty()

    private fun ok(exchange: HttpExchange, data: Any?) = reply(exchange, 200, envelope(200, "ok", data))

    private fun fail(exchange: HttpExchange, status: Int, message: String) =
        reply(exchange, status, gson.toJson(mapOf("code" to status, "message" to message)))

    private fun envelope(code: Int, message: String, data: Any?): String =
        gson.toJson(mapOf("code" to code, "message" to message, "data" to data))

    private fun reply(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&')
        .filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun region(code: String, name: String, vararg children: Map<String, Any>): Map<String, Any> {
        val key = if (code.endsWith("0000")) "cityList" else "areaList"
        return if (children.isEmpty()) mapOf("code" to code, "name" to name)
        else mapOf("code" to code, "name" to name, key to children.toList())
    }
}
