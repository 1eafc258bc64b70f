// Stand-in for the app's API server, its static config host and its task host, which can't be
// had: an in-memory HTTP server on loopback that keeps users, sessions, releases, announcements,
// regions, SMS and captcha codes, balances per coin with their flows and records, tasks, data
// packets, fans and stores, and answers in the server's envelope {code, message, data, meta}.
// Start it, then point the app at it with the setting jkyd.server (System property) before the
// app's first request. Lists take page (from 1) and, where the app sends none, a page size of 10.
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class ApiServer {

    /** A record as the app's beans read it (snake_case keys); extra keys are ignored by the app. */
    internal class Rec : LinkedHashMap<String, Any?>()

    class Asset(var over: Double = 0.0, var lock: Double = 0.0, var freeze: Double = 0.0)

    class User(val id: String, val mobile: String, var password: String, var nickname: String) {
        var pushId = ""
        var allowNotice = true
        var voiceNotice = false
        var tradePassword = ""
        var avatar = ""
        var vLevel = 0
        var areaCode = ""
        var place = listOf("", "", "")
        var realName = ""
        var idCard = ""
        var inviter: User? = null
        /** 0 none, 9 merchant application pending (approveMerchant makes it 1). */
        var business = 0
        var private = 0
        var ht2hs = 1
        var ht2ex = 1
        var shopName = ""
        var merchantLimit = 0.0
        val invitationCode = "I" + id.padStart(5, '0')
        val collectKey = "c" + UUID.randomUUID().toString().replace("-", "")
        val bcode = ("b" + UUID.randomUUID().toString().replace("-", "")).take(33)
        val assets = ConcurrentHashMap<Int, Asset>()
        internal val lists = ConcurrentHashMap<String, CopyOnWriteArrayList<Rec>>()
        internal val used = ConcurrentHashMap<String, Double>()
        internal var taskDay = ""
        internal var taskCurrent = 0
        internal var taskExtra = ""
        internal var taskVerified = false
        /** Verification fees paid (/api/face/verification/pay), as /api/me's profile carries them. */
        var payCount = 0
        internal var shop: Rec? = null
        internal var placed: Rec? = null

        internal fun list(name: String): CopyOnWriteArrayList<Rec> = lists.getOrPut(name) { CopyOnWriteArrayList() }
        fun asset(coin: Int): Asset = assets.getOrPut(coin) { Asset() }
    }

    class Release(val appId: String, val version: String, val url: String, val notes: List<String>)

    class Announcement(val id: String, val title: String, val content: String, val createdAt: String)

    private val gson = Gson()
    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val releases = ConcurrentHashMap<String, Release>()
    private val announcements = CopyOnWriteArrayList<Announcement>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val stores = CopyOnWriteArrayList<Rec>()
    private val seq = AtomicInteger(1000)
    private var config = mapOf("show_shop_digital" to 1)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The last SMS code sent to each phone number; a code is used up when a request accepts it. */
    val smsCodes = ConcurrentHashMap<String, String>()

    /** Image captcha codes by captcha id; a code is used up when an SMS request checks it. */
    val captchas = ConcurrentHashMap<String, String>()

    /** Test push notices sent, by phone number. */
    val pushes = CopyOnWriteArrayList<String>()

    /** Daily amount allowed per action type (the exchange screen's type: withdraw, exchange_1to2, mall_transfer, ...). */
    val dailyLimits = ConcurrentHashMap<String, Double>()
    var defaultDailyLimit = 10000.0

    /** Fee rates: withdraw and transfers out, and exchanges between coins. */
    var withdrawFee = 0.1
    var exchangeFee = 0.1
    var todayPrice = 1.0
    var todayGssPrice = 2.0

    /** The verification fee, paid in GS (coin 2: the API's gs-to-gss is HS to HI) before the real-name step. */
    var verificationFee = 1.0

    /** A freeze's fee (whole percent of the GDS frozen, paid on top in GDS) and fuel (whole percent of its worth, paid in HI). */
    var freezeFee = 0
    var freezeFuel = 0

    /** Tasks of the task host per day, and per-kind daily limits and rewards (coin rewardCoin) for the points tasks. */
    var todayTaskTotal = 3
    var rewardCoin = 4
    var taskReward = 1.0
    var taskDailyLimit = 5

    /** Whether the partners' hosts answer GET /state with 200 (open); they all reach this one server. */
    var partnersOpen = false

    /** With this set, GET gvtask/task/apply answers 491 until the web captcha's ticket was posted. */
    var requireTaskCaptcha = false

    /** Exchange code (the coin_id the app sends) -> from coin, to coin. */
    val exchangeRoutes = mapOf(1 to (1 to 2), 2 to (2 to 1), 5 to (1 to 6), 6 to (1 to 2))

    private val taskKinds = mapOf("1" to "ad_video", "3" to "short_video", "4" to "article", "5" to "story")

    /** The data packet catalogue: id, name, price, pay coin, total produced, per day, days, limit per user. */
    private val packets = (1..9).map { id ->
        mapOf("id" to id, "name" to "Packet $id", "price" to 10.0 * id, "coin_id" to 1,
            "total_number" to 12.0 * id, "day_number" to 12.0 * id / 30, "days" to "30",
            "limit" to "${10 - id}", "active_num" to "${id * 10}")
    }

    /** Provinces, their cities and districts, as the address picker reads them. */
    private val regions = listOf(
        region("440000", "广东省", region("440100", "广州市", region("440106", "天河区"), region("440104", "越秀区")),
            region("440300", "深圳市", region("440305", "南山区"), region("440304", "福田区"))),
        region("330000", "浙江省", region("330100", "杭州市", region("330106", "西湖区"), region("330102", "上城区")))
    )

    /** Longitude,latitude of the cities the geocoder knows. */
    private val cityCentres = mapOf("广州" to "113.264385,23.129112", "深圳" to "114.057868,22.543099", "杭州" to "120.155070,30.274084")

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
        running[url] = this
        return this
    }

    fun stop() {
        running.remove(url)
        server.stop(0)
    }

    companion object {
        /** The servers started in this process, by address. */
        val running = ConcurrentHashMap<String, ApiServer>()
    }

    /** Other stand-ins behind this address (shop, news): requests whose path starts with a key go to them. */
    val mounts = LinkedHashMap<String, (HttpExchange) -> Unit>()

    /** A stand-in for hosts whose paths the code hides (the ad mediation's): it may take a request no route here knows (true if it answered). */
    var fallback: ((HttpExchange) -> Boolean)? = null

    fun publishRelease(appId: String, version: String, url: String, notes: List<String>) {
        releases[appId] = Release(appId, version, url, notes)
    }

    fun announce(title: String, content: String): String {
        val id = (announcements.size + 1).toString()
        announcements.add(0, Announcement(id, title, content, now()))
        return id
    }

    fun setConfig(values: Map<String, Int>) {
        config = values
    }

    fun pushIdOf(mobile: String): String = users[mobile]?.pushId.orEmpty()

    /** Test hook: an APK (any bytes) served by the stand-in as the release of appId; returns its URL. */
    fun publishApk(appId: String, version: String, apk: ByteArray, notes: List<String>): String {
        val id = UUID.randomUUID().toString()
        files[id] = apk
        publishRelease(appId, version, "$url/files/$id", notes)
        return "$url/files/$id"
    }

    /** Test hook: approves a pending merchant application. */
    fun approveMerchant(mobile: String) {
        users.getValue(mobile).business = 1
    }

    /** Test hook: a registered user without going through SMS, optionally invited by another. */
    fun addUser(mobile: String, password: String, tradePassword: String = "123456", inviter: String? = null): User {
        val user = User(seq.incrementAndGet().toString(), mobile, password, "user$mobile".takeLast(8))
        user.tradePassword = tradePassword
        user.inviter = inviter?.let { users[it] }
        users[mobile] = user
        return user
    }

    fun user(mobile: String): User? = users[mobile]

    /** Test hook: puts coins on a user's balance (with a flow), or takes them with a negative amount. */
    fun credit(mobile: String, coin: Int, amount: Double) {
        move(users.getValue(mobile), coin, amount, "system", "test")
    }

    fun balanceOf(mobile: String, coin: Int): Double = users[mobile]?.assets?.get(coin)?.over ?: 0.0

    /** Test hook: a store nobody owns, listed and searchable. Returns its id. */
    fun addStore(name: String, longitude: Double, latitude: Double, address: String = "", business: String = "food"): String {
        val store = Rec().apply {
            put("id", seq.incrementAndGet().toString()); put("name", name); put("address", address)
            put("location", address); put("business", business); put("contact", "13800000000")
            put("opened_at", "00:00"); put("closed_at", "23:59"); put("rating", 5)
            put("longitude", longitude); put("latitude", latitude)
            put("cover", mapOf("src" to "$url/files/none", "type" to "image")); put("images", emptyList<Any>())
        }
        stores.add(store)
        return store["id"] as String
    }

    /** Test hook: a shopping-rights earning (ketui_gds row), which also credits coin 3. */
    fun addShopDigitalFlow(mobile: String, goodsName: String, gds: Double) {
        val user = users.getValue(mobile)
        move(user, 3, gds, "shop", goodsName)
        user.list("gds").add(0, rec("goods_name" to goodsName, "gds" to gds, "amount" to gds, "platform" to "shop",
            "order_id" to seq.incrementAndGet().toString(), "status" to 1, "user_id" to user.id, "created_at" to now(), "updated_at" to now()))
    }

    private fun route(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        mounts.entries.firstOrNull { path.startsWith(it.key) }?.let { return it.value(exchange) }
        val query = parseQuery(exchange.requestURI.rawQuery)
        val raw = exchange.requestBody.readBytes()
        val isJson = exchange.requestHeaders.getFirst("Content-Type").orEmpty().contains("json")
        val body = if (isJson) raw.toString(Charsets.UTF_8) else ""
        val json = if (body.isBlank()) JsonObject() else gson.fromJson(body, JsonObject::class.java)
        when {
            path == "/bl_config_prd.json" -> reply(exchange, 200, gson.toJson(config))
            method == "GET" && path == "/state" -> if (partnersOpen) reply(exchange, 200, "{}") else fail(exchange, 404, "not open")
            method == "GET" && path.startsWith("/files/") -> {
                val bytes = files[path.substringAfterLast('/')] ?: return fail(exchange, 404, "no such file")
                exchange.responseHeaders.add("Content-Type", "application/octet-stream")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            method == "GET" && path == "/api/version" -> {
                val release = releases[query["AppId"]]
                if (release == null) ok(exchange, null)
                else ok(exchange, mapOf("android_url" to release.url, "content" to release.notes,
                    "support_android" to true, "version" to release.version))
            }
            method == "POST" && path == "/api/captcha" -> captcha(exchange)
            method == "POST" && path == "/api/sms" -> sendSms(exchange, json)
            method == "POST" && path == "/api/register" -> register(exchange, json)
            method == "POST" && path == "/api/password-login" -> login(exchange, json)
            method == "PATCH" && path == "/api/forget-password" -> {
                val user = users[str(json, "mobile")] ?: return fail(exchange, 400, "mobile not registered")
                if (!useCode(user.mobile, json)) return fail(exchange, 400, "wrong sms code")
                user.password = str(json, "password").ifEmpty { return fail(exchange, 400, "password required") }
                ok(exchange, null)
            }
            method == "GET" && path == "/api/announcements" -> ok(exchange, announcements.map {
                mapOf("id" to it.id, "title" to it.title, "created_at" to it.createdAt, "type_display" to "system")
            })
            method == "GET" && path.startsWith("/api/announcements/") -> {
                val notice = announcements.firstOrNull { it.id == path.substringAfterLast('/') }
                if (notice == null) fail(exchange, 404, "announcement not found")
                else ok(exchange, mapOf("title" to notice.title, "content" to notice.content,
                    "created_at" to notice.createdAt, "type_display" to "system"))
            }
            method == "GET" && path == "/api/composite-stat" ->
                ok(exchange, mapOf("exchange_fee" to "$exchangeFee", "withdraw_fee" to "$withdrawFee"))
            method == "GET" && path == "/api/packets" -> ok(exchange, packets)
            // The geocoder (its own reply shape, no envelope): the centre of the first known city the address names.
            method == "GET" && path == "/v3/geocode/geo" -> reply(exchange, 200, gson.toJson(mapOf("geocodes" to
                cityCentres.filterKeys { query["address"].orEmpty().contains(it) }.values.take(1).map { mapOf("location" to it) })))
            method == "GET" && path == "/api/custom-market/info" ->
                ok(exchange, mapOf("today_price" to todayPrice, "today_gss_price" to todayGssPrice))
            method == "GET" && path == "/coin3/destroy" ->
                ok(exchange, mapOf("destroy" to fmt(users.values.sumOf { it.list("destroyed").sumOf { r -> r["number"] as Double } })))
            method == "GET" && path == "/api/experience-shops" -> listStores(exchange, query)
            method == "GET" && path.startsWith("/api/experience-shops/") -> {
                val store = stores.firstOrNull { it["id"] == path.substringAfterLast('/') }
                    ?: return fail(exchange, 404, "store not found")
                ok(exchange, store)
            }
            else -> {
                val user = tokens[bearer(exchange)]?.let { users[it] }
                    ?: return if (fallback?.let { exchange.setStreams(raw.inputStream(), null); it(exchange) } == true) Unit else fail(exchange, 401, "unauthorized")
                when {
                    path.startsWith("/gvtask/") -> taskHostRoute(exchange, method, path, query, json, user)
                    path.startsWith("/api/assets") || path.startsWith("/coin3/") || path.startsWith("/api/exchanges")
                        || path.startsWith("/api/collection-orders") || path.startsWith("/api/business/")
                        || path in setOf("/api/flows/v2", "/api/daily-limit", "/api/gs-to-gss", "/api/ketui_gds") ->
                        walletRoute(exchange, method, path, query, json, user)
                    path.startsWith("/api/tasks/") || path.startsWith("/api/packet") || path.contains("ex-shop")
                        || path in setOf("/api/my-league", "/api/my-fans") ->
                        taskRoute(exchange, method, path, query, json, user)
                    else -> userRoute(exchange, method, path, json, raw, user)
                }
            }
        }
    }

    // ---------------- account ----------------

    private fun userRoute(exchange: HttpExchange, method: String, path: String, json: JsonObject, raw: ByteArray, user: User) {
        when {
            method == "GET" && path == "/api/me" -> ok(exchange, mapOf(
                "invitation_link" to "$url/invite/${user.invitationCode}",
                "user" to mapOf("id" to user.id, "business" to user.business, "ht2hs" to user.ht2hs, "ht2ex" to user.ht2ex, "private" to user.private,
                    "province_str" to user.place[0], "city_str" to user.place[1], "area_str" to user.place[2],
                    "profile" to mapOf("mobile" to user.mobile, "nickname" to user.nickname, "avatar" to user.avatar,
                        "invitation_code" to user.invitationCode, "active_num" to "${activeNum(user)}",
                        "v_level" to user.vLevel, "area_code" to user.areaCode, "has_id_card" to user.idCard.isNotEmpty(),
                        "push_id" to user.pushId, "allow_notice" to user.allowNotice, "voice_notice" to user.voiceNotice,
                        "pay_count" to user.payCount)),
                "inviter" to user.inviter?.let { mapOf("nickname" to it.nickname, "mobile" to it.mobile) }
            ))
            method == "GET" && path == "/api/user/place" -> ok(exchange, gson.toJson(regions))
            method == "POST" && path == "/api/user/bind-push-id" -> {
                user.pushId = str(json, "push_id").ifEmpty { return fail(exchange, 400, "push_id required") }
                ok(exchange, null)
            }
            method == "PATCH" && (path == "/api/user/login-password" || path == "/api/user/trade-password") -> {
                val password = str(json, "password")
                if (password.isEmpty()) return fail(exchange, 400, "password required")
                if (!useCode(user.mobile, json)) return fail(exchange, 400, "wrong sms code")
                if (path.endsWith("login-password")) user.password = password else user.tradePassword = password
                ok(exchange, null)
            }
            method == "PATCH" && path == "/api/user/allow-notice" -> {
                user.allowNotice = json.get("allow_notice")?.asBoolean ?: return fail(exchange, 400, "allow_notice required")
                ok(exchange, null)
            }
            method == "PATCH" && path == "/api/user/allow-voice-notice" -> {
                user.voiceNotice = json.get("allow_voice_notice")?.asBoolean ?: return fail(exchange, 400, "allow_voice_notice required")
                ok(exchange, null)
            }
            method == "POST" && path == "/api/user/test-push-notice" -> {
                pushes.add(user.mobile)
                ok(exchange, null)
            }
            method == "PATCH" && path == "/api/user/address" -> {
                if (user.areaCode.isNotEmpty()) return fail(exchange, 400, "address already set")
                val names = placeNames(str(json, "code")) ?: return fail(exchange, 400, "unknown area code")
                user.areaCode = str(json, "code")
                user.place = names
                ok(exchange, null)
            }
            method == "PATCH" && path == "/api/user/avatar" -> {
                user.avatar = str(json, "avatar").ifEmpty { return fail(exchange, 400, "avatar required") }
                ok(exchange, null)
            }
            method == "PATCH" && path == "/api/user/nickname" -> {
                user.nickname = str(json, "nickname").ifEmpty { return fail(exchange, 400, "nickname required") }
                ok(exchange, null)
            }
            method == "PATCH" && path == "/api/v-level" -> {
                user.vLevel = json.get("v_level")?.asInt ?: return fail(exchange, 400, "v_level required")
                ok(exchange, null)
            }
            method == "POST" && path == "/api/face/v3/recognition" -> {
                val name = str(json, "real_name")
                val idCard = str(json, "id_card")
                if (name.isEmpty() || !Regex("\\d{17}[\\dXx]").matches(idCard)) return fail(exchange, 400, "invalid name or id card")
                user.realName = name
                user.idCard = idCard
                ok(exchange, null)
            }
            method == "POST" && path == "/api/face/assists" -> ok(exchange, null)
            method == "GET" && path == "/api/face/verification/pay" -> {
                // The fee opens the real-name step, which follows the primary verification.
                if (user.vLevel < 2) return fail(exchange, 400, "primary verification first")
                if (!move(user, 2, -verificationFee, "verification fee", "face")) return fail(exchange, 400, "insufficient balance")
                user.payCount++
                ok(exchange, null)
            }
            method == "POST" && path == "/api/upload/info" -> {
                val bytes = multipartFile(exchange, raw) ?: return fail(exchange, 400, "file required")
                val id = UUID.randomUUID().toString()
                files[id] = bytes
                ok(exchange, mapOf("url" to "$url/files/$id"))
            }
            else -> fail(exchange, 404, "no such endpoint: $method $path")
        }
    }

    private fun captcha(exchange: HttpExchange) {
        val id = UUID.randomUUID().toString()
        val code = (1..4).map { "0123456789".random() }.joinToString("")
        captchas[id] = code
        ok(exchange, mapOf("id" to id, "base64_image" to "data:image/png;base64," + digitsPng(code)))
    }

    private fun sendSms(exchange: HttpExchange, json: JsonObject) {
        val mobile = str(json, "mobile")
        val type = json.get("sms_type")?.takeIf { !it.isJsonNull }?.asInt ?: 0
        if (mobile.isEmpty()) return fail(exchange, 400, "mobile required")
        if (type == 1 || type == 3) {
            val expected = captchas.remove(str(json, "captcha_id"))
            if (expected == null || !expected.equals(str(json, "captcha_code"), ignoreCase = true)) {
                return fail(exchange, 400, "wrong captcha")
            }
        }
        if (type == 1 && users.containsKey(mobile)) return fail(exchange, 400, "mobile already registered")
        if (type != 1 && !users.containsKey(mobile)) return fail(exchange, 400, "mobile not registered")
        smsCodes[mobile] = (1..6).map { "0123456789".random() }.joinToString("")
        ok(exchange, null)
    }

    private fun register(exchange: HttpExchange, json: JsonObject) {
        val mobile = str(json, "mobile")
        val password = str(json, "password")
        if (mobile.isEmpty() || password.isEmpty()) return fail(exchange, 400, "mobile and password required")
        if (users.containsKey(mobile)) return fail(exchange, 400, "mobile already registered")
        val code = str(json, "invitation_code")
        val inviter = users.values.firstOrNull { it.invitationCode.equals(code, ignoreCase = true) }
        if (code.isNotEmpty() && inviter == null) return fail(exchange, 400, "unknown invitation code")
        if (!useCode(mobile, json)) return fail(exchange, 400, "wrong sms code")
        addUser(mobile, password, str(json, "trade_password"), inviter?.mobile)
        ok(exchange, null)
    }

    private fun login(exchange: HttpExchange, json: JsonObject) {
        val user = users[str(json, "mobile")]
        if (user == null || user.password != str(json, "password")) {
            return fail(exchange, 400, "wrong mobile or password")
        }
        val token = UUID.randomUUID().toString()
        tokens[token] = user.mobile
        ok(exchange, mapOf("token" to token))
    }

    /** True when json's code is the last SMS code sent to mobile; the code is then used up. */
    private fun useCode(mobile: String, json: JsonObject): Boolean {
        val code = str(json, "code")
        return code.isNotEmpty() && smsCodes.remove(mobile, code)
    }

    // ---------------- wallet ----------------

    private fun walletRoute(exchange: HttpExchange, method: String, path: String, query: Map<String, String>, json: JsonObject, user: User) {
        val page = query["page"]?.toIntOrNull() ?: 1
        when {
            method == "GET" && path == "/api/assets" -> ok(exchange, (1..6).map { coin ->
                user.asset(coin).let { mapOf("coin_id" to coin, "over_num" to fmt(it.over), "lock_num" to fmt(it.lock), "freeze" to fmt(it.freeze)) }
            })
            method == "GET" && path == "/api/flows/v2" -> {
                val coin = query["coin_id"]?.toIntOrNull()
                page(exchange, user.list("flows").filter { coin == null || it["coin_id"] == coin }, page, 10)
            }
            method == "GET" && path == "/api/daily-limit" -> {
                val type = query["type"].orEmpty()
                val limit = dailyLimits[type] ?: defaultDailyLimit
                val used = user.used[today() + type] ?: 0.0
                ok(exchange, mapOf("amount" to fmt(limit), "used" to fmt(used), "rate" to feeOf(type), "rate2" to withdrawFee,
                    "status" to if (used < limit) 1 else 0))
            }
            method == "GET" && path == "/api/assets/withdraws" -> page(exchange, user.list("withdraw"), page, 10)
            method == "GET" && path == "/api/assets/mall-transfers" -> page(exchange, user.list("mall"), page, 10)
            method == "GET" && path == "/api/assets/g-shop-transfers" -> page(exchange, user.list("g_shop"), page, 10)
            method == "POST" && path == "/api/assets/withdraw" ->
                transferOut(exchange, json, user, intOf(json, "coin_id") ?: 1, "withdraw", "withdraw", false)
            method == "POST" && path.startsWith("/api/assets/mall-transfer") ->
                transferOut(exchange, json, user, 6, "mall_transfer", "mall", path.endsWith("-check"))
            method == "POST" && path.startsWith("/api/assets/g-shop-transfer") ->
                transferOut(exchange, json, user, 6, "g_shop_transfer", "g_shop", path.endsWith("-check"))
            method == "GET" && path == "/api/exchanges" -> {
                val coin = query["coin_id"]?.toIntOrNull()
                page(exchange, user.list("exchanges").filter { coin == null || coin == 0 || it["from_coin_id"] == coin || it["to_coin_id"] == coin }, page, 10)
            }
            method == "POST" && path == "/api/exchanges" -> {
                val code = intOf(json, "coin_id") ?: 0
                val (from, to) = exchangeRoutes[code] ?: return fail(exchange, 400, "no exchange for coin $code")
                val type = when (code) { 1 -> "exchange_1to2"; 2 -> "exchange_2to1"; else -> "exchange_1to6" }
                convert(exchange, json, user, from, to, type)
            }
            method == "POST" && path == "/api/gs-to-gss" -> convert(exchange, json, user, 2, 6, "exchange_2to6")
            method == "GET" && path == "/coin3/info" -> {
                val queue = user.list("freezes")
                ok(exchange, mapOf("asset" to fmt(user.asset(3).over), "used" to (user.used[today() + "freeze"] ?: 0.0).toInt(),
                    "limit" to (dailyLimits["freeze"] ?: defaultDailyLimit).toInt(), "fee" to freezeFee, "fuel" to freezeFuel,
                    "price" to fmt(todayPrice), "price2" to fmt(todayGssPrice),
                    "queue" to (queue.firstOrNull()?.get("id") as? Int ?: 0), "length" to queue.size))
            }
            // As the freeze screen reckons it: the fee on top in GDS, and the fuel in HI at price over price2,
            // its rate 60 once the day's freezes pass the limit.
            method == "POST" && path == "/coin3/freeze" -> {
                val number = amountOf(json, "number") ?: return fail(exchange, 400, "number required")
                val fee = number * freezeFee / 100
                val rate = if ((user.used[today() + "freeze"] ?: 0.0) + number > (dailyLimits["freeze"] ?: defaultDailyLimit)) 60 else freezeFuel
                val fuel = rate * todayPrice * number / 100 / todayGssPrice
                check(user, json, "password", 3, number, null, fee)?.let { return fail(exchange, 400, it) }
                if (user.asset(6).over < fuel) return fail(exchange, 400, "insufficient HI for the fuel")
                val id = seq.incrementAndGet()
                move(user, 3, -(number + fee), "freeze", "coin3")
                if (fuel > 0) move(user, 6, -fuel, "freeze fuel", "coin3")
                user.asset(3).freeze += number
                user.used.merge(today() + "freeze", number, Double::plus)
                user.list("freezes").add(rec("id" to id, "number" to number, "created_at" to now()))
                user.list("exchanges").add(0, rec("id" to "$id", "from_coin_id" to 3, "to_coin_id" to 3, "from_number" to number + fee,
                    "to_number" to number, "rate" to rate.toDouble(), "fee" to fee, "deduction_number" to fuel,
                    "deduction_from_number" to number * rate / 100, "created_at" to now()))
                ok(exchange, null)
            }
            method == "POST" && path == "/coin3/cancel" -> {
                if (str(json, "password") != user.tradePassword) return fail(exchange, 400, "wrong trade password")
                val entry = user.list("freezes").firstOrNull { it["id"] == intOf(json, "queue") }
                    ?: return fail(exchange, 400, "no such queue")
                user.list("freezes").remove(entry)
                val number = entry["number"] as Double
                user.asset(3).freeze -= number
                move(user, 3, number, "freeze cancel", "coin3")
                ok(exchange, null)
            }
            method == "GET" && path == "/api/ketui_gds" -> page(exchange, user.list("gds"), page, query["size"]?.toIntOrNull() ?: 10)
            path.startsWith("/api/collection-orders") -> collectionRoute(exchange, method, path, query, json, user)
            path.startsWith("/api/business/") -> businessRoute(exchange, method, path, query, json, user)
            else -> fail(exchange, 404, "no such endpoint: $method $path")
        }
    }

    /**
     * Withdraw, mall or travel transfer: number and fee leave the coin, as the exchange screen previews
     * it from /api/daily-limit (a withdraw pays rate and rate2, the others rate); with check, only validates.
     */
    private fun transferOut(exchange: HttpExchange, json: JsonObject, user: User, coin: Int, type: String, list: String, checkOnly: Boolean) {
        val number = amountOf(json, "number") ?: return fail(exchange, 400, "number required")
        val rate = feeOf(type) + if (type == "withdraw") withdrawFee else 0.0
        val fee = number * rate
        check(user, json, "password", coin, number, type, fee)?.let { return fail(exchange, 400, it) }
        if (checkOnly) return ok(exchange, null)
        val record = rec("id" to seq.incrementAndGet().toString(), "coin_id" to coin, "opt_type" to 2, "number" to number,
            "rate" to rate, "fee" to fee, "status" to 1, "created_at" to now(), "updated_at" to now())
        move(user, coin, -(number + fee), list, record["id"] as String)
        user.used.merge(today() + type, number, Double::plus)
        user.list(list).add(0, record)
        ok(exchange, null)
    }

    /**
     * Exchange number of coin from into coin to, as the exchange screen previews it: the fee (type's rate of
     * /api/daily-limit) paid on top, and the price (today_gss_price from HS to HI, else today_price)
     * multiplying an amount of HT and dividing any other.
     */
    private fun convert(exchange: HttpExchange, json: JsonObject, user: User, from: Int, to: Int, type: String) {
        val number = amountOf(json, "number") ?: return fail(exchange, 400, "number required")
        val fee = number * feeOf(type)
        check(user, json, "password", from, number, type, fee)?.let { return fail(exchange, 400, it) }
        val rate = if (type == "exchange_2to6") todayGssPrice else todayPrice
        val got = if (from == 1) number * rate else number / rate
        val id = seq.incrementAndGet().toString()
        move(user, from, -(number + fee), "exchange", id)
        move(user, to, got, "exchange", id)
        user.used.merge(today() + type, number, Double::plus)
        user.list("exchanges").add(0, rec("id" to id, "from_coin_id" to from, "to_coin_id" to to, "from_number" to number,
            "to_number" to got, "rate" to rate, "fee" to fee, "deduction_number" to 0.0, "deduction_from_number" to 0.0, "created_at" to now()))
        ok(exchange, null)
    }

    /** Why the user may not spend number (and fee on top) of coin under the trade password in json[key], or null. */
    private fun check(user: User, json: JsonObject, key: String, coin: Int, number: Double, type: String?, fee: Double = 0.0): String? {
        if (str(json, key) != user.tradePassword) return "wrong trade password"
        if (number <= 0) return "amount must be positive"
        if (user.asset(coin).over < number + fee) return "insufficient balance"
        if (type != null && (user.used[today() + type] ?: 0.0) + number > (dailyLimits[type] ?: defaultDailyLimit)) return "daily limit exceeded"
        return null
    }

    private fun collectionRoute(exchange: HttpExchange, method: String, path: String, query: Map<String, String>, json: JsonObject, user: User) {
        val payee = users.values.firstOrNull { it.collectKey == query["key"] ?: str(json, "key") }
        when {
            // The code's coin is HS (2) when the screen asks for this, once: the request names none.
            method == "GET" && path == "/api/collection-orders/config" ->
                ok(exchange, mapOf("key" to user.collectKey, "remaining_amount" to fmt(user.asset(2).over)))
            method == "GET" && (path.endsWith("/set-place-gss") || path.endsWith("/scan-place-gss")) ->
                ok(exchange, mapOf("status" to (path.endsWith("/set-place-gss") || payee != null)))
            method == "GET" && path == "/api/collection-orders/payee" -> {
                if (payee == null) return fail(exchange, 400, "unknown collection code")
                ok(exchange, mapOf("payee" to mapOf("nickname" to payee.nickname),
                    "payer_limit_amount" to fmt(dailyLimits["pay"] ?: defaultDailyLimit)), mapOf("code" to if (payee == user) 2 else 1))
            }
            method == "POST" && path == "/api/collection-orders/place" -> {
                if (payee == null) return fail(exchange, 400, "unknown collection code")
                val amount = amountOf(json, "amount") ?: return fail(exchange, 400, "amount required")
                user.placed = rec("payee" to payee.mobile, "amount" to amount, "coin_id" to (intOf(json, "coin_id") ?: 1))
                ok(exchange, mapOf("payer_id" to user.id, "payee_id" to payee.id))
            }
            method == "POST" && (path.endsWith("/pay-check") || path.endsWith("/pay")) -> {
                val amount = amountOf(json, "amount") ?: return fail(exchange, 400, "amount required")
                val coin = intOf(json, "coin_id") ?: 1
                val placed = user.placed ?: return fail(exchange, 400, "no order placed")
                val to = users.getValue(placed["payee"] as String)
                if (placed["amount"] != amount) return fail(exchange, 400, "amount differs from the placed order")
                check(user, json, "trade_password", coin, amount, "pay")?.let { return fail(exchange, 400, it) }
                if (path.endsWith("/pay-check")) return ok(exchange, null)
                val order = rec("id" to seq.incrementAndGet().toString(), "amount" to fmt(amount), "coin_id" to coin,
                    "paid_at" to now(), "payer_id" to user.id, "payer_remark" to str(json, "payer_remark"),
                    "payer_profile" to mapOf("nickname" to user.nickname), "payee_profile" to mapOf("nickname" to to.nickname))
                move(user, coin, -amount, "collection", order["id"] as String)
                move(to, coin, amount, "collection", order["id"] as String)
                user.used.merge(today() + "pay", amount, Double::plus)
                user.placed = null
                user.list("orders").add(0, rec("side" to "payer").apply { putAll(order) })
                to.list("orders").add(0, rec("side" to "payee").apply { putAll(order) })
                ok(exchange, null)
            }
            method == "GET" && path == "/api/collection-orders" -> {
                val type = query["type"] ?: "all"
                val coin = query["coin_id"]?.toIntOrNull()
                page(exchange, user.list("orders").filter { (type == "all" || it["side"] == type) && (coin == null || it["coin_id"] == coin) },
                    query["page"]?.toIntOrNull() ?: 1, query["size"]?.toIntOrNull() ?: 10)
            }
            else -> fail(exchange, 404, "no such endpoint: $method $path")
        }
    }

    private fun businessRoute(exchange: HttpExchange, method: String, path: String, query: Map<String, String>, json: JsonObject, user: User) {
        when {
            method == "POST" && path == "/api/business/apply" -> {
                user.shopName = str(json, "shop_name").ifEmpty { return fail(exchange, 400, "shop_name required") }
                user.business = 9
                user.merchantLimit = 1000.0
                ok(exchange, null)
            }
            method == "GET" && path == "/api/business/qrcode" -> {
                val key = query["key"]
                val merchant = if (key.isNullOrEmpty()) user else users.values.firstOrNull { it.bcode == key }
                if (merchant == null || merchant.business != 1) return fail(exchange, 400, "no such merchant")
                ok(exchange, mapOf("bcode" to merchant.bcode, "shop_name" to merchant.shopName,
                    "c_limit" to fmt(merchant.merchantLimit), "e_limit" to fmt(merchant.merchantLimit - (merchant.used[today() + "merchant"] ?: 0.0))))
            }
            method == "POST" && path == "/api/business/pay" -> {
                val merchant = users.values.firstOrNull { it.bcode == str(json, "qrcode") && it.business == 1 }
                    ?: return fail(exchange, 400, "no such merchant")
                val amount = amountOf(json, "amount") ?: return fail(exchange, 400, "amount required")
                check(user, json, "trade_password", 6, amount, null)?.let { return fail(exchange, 400, it) }
                if ((merchant.used[today() + "merchant"] ?: 0.0) + amount > merchant.merchantLimit) return fail(exchange, 400, "merchant limit exceeded")
                move(user, 6, -amount, "merchant pay", merchant.id)
                move(merchant, 6, amount, "merchant pay", user.id)
                merchant.used.merge(today() + "merchant", amount, Double::plus)
                ok(exchange, null)
            }
            method == "POST" && path == "/api/business/withdraw" -> {
                val amount = amountOf(json, "amount") ?: return fail(exchange, 400, "amount required")
                if (user.business != 1) return fail(exchange, 400, "not a merchant")
                if (user.asset(6).over < amount) return fail(exchange, 400, "insufficient balance")
                move(user, 6, -amount, "merchant limit", user.bcode)
                user.merchantLimit += amount
                ok(exchange, null)
            }
            else -> fail(exchange, 404, "no such endpoint: $method $path")
        }
    }

    /** Adds delta to the coin's balance with a flow row; false (and nothing moved) if it would go negative. */
    private fun move(user: User, coin: Int, delta: Double, what: String, target: String): Boolean = synchronized(user) {
        val asset = user.asset(coin)
        if (asset.over + delta < -1e-9) return false
        asset.over += delta
        user.list("flows").add(0, rec("coin_id" to coin, "number" to kotlin.math.abs(delta), "opt_type" to if (delta >= 0) 1 else 2,
            "opt_type_display" to if (delta >= 0) "in" else "out", "type_display" to what, "target_type_display" to what,
            "target_id" to target, "over_num" to fmt(asset.over), "lock_num" to fmt(asset.lock), "created_at" to now()))
        true
    }

    // ---------------- tasks, packets, league, stores ----------------

    private fun taskRoute(exchange: HttpExchange, method: String, path: String, query: Map<String, String>, json: JsonObject, user: User) {
        val page = query["page"]?.toIntOrNull() ?: 1
        val recordKind = Regex("/api/tasks/(ad-video|short-video|short-article|short-story)-records(/([^/]+))?").matchEntire(path)
        when {
            method == "GET" && path == "/api/tasks/all-remaining" -> ok(exchange, taskKinds.entries.associate { (type, kind) ->
                val done = user.list("tasks").count { it["task_type"] == type && (it["finished_at"] as String).startsWith(today()) }
                kind to mapOf("daily_limit_count" to taskDailyLimit, "finished_count" to done,
                    "remaining_count" to (taskDailyLimit - done).coerceAtLeast(0), "contribute_value" to fmt(taskReward))
            })
            method == "GET" && path == "/api/tasks/records" ->
                page(exchange, user.list("tasks").filter { it["task_type"] == query["task_type"] }, page, 10)
            method == "POST" && recordKind != null && recordKind.groupValues[3].isEmpty() -> {
                val type = when (recordKind.groupValues[1]) { "ad-video" -> "1"; "short-video" -> "3"; "short-article" -> "4"; else -> "5" }
                val start = json.get("start")?.asLong ?: 0
                val end = json.get("end")?.asLong ?: 0
                if (end <= start) return fail(exchange, 400, "end must be after start")
                val done = user.list("tasks").count { it["task_type"] == type && (it["finished_at"] as String).startsWith(today()) }
                if (done >= taskDailyLimit) return fail(exchange, 400, "no tasks left today")
                val id = seq.incrementAndGet().toString()
                user.list("tasks").add(0, rec("id" to id, "task_type" to type, "finished_at" to now(), "number" to taskReward, "status" to 2))
                ok(exchange, mapOf("id" to id))
            }
            method == "POST" && recordKind != null -> {
                val record = user.list("tasks").firstOrNull { it["id"] == recordKind.groupValues[3] }
                    ?: return fail(exchange, 404, "no such task record")
                if (record["status"] != 2) return fail(exchange, 400, "reward already claimed")
                record["status"] = 3
                move(user, rewardCoin, record["number"] as Double, "task reward", record["id"] as String)
                ok(exchange, null)
            }
            method == "POST" && (path == "/api/packet-orders/check" || path == "/api/packet-orders") -> {
                val packet = packets.firstOrNull { it["id"] == intOf(json, "packet_id") } ?: return fail(exchange, 400, "no such packet")
                val coin = intOf(json, "coin_id") ?: 1
                val price = packet["price"] as Double
                val owned = user.list("packets").count { it["packet_id"] == packet["id"] }
                if (owned >= (packet["limit"] as String).toInt()) return fail(exchange, 400, "packet limit reached")
                if (user.asset(coin).over < price) return fail(exchange, 400, "insufficient balance")
                if (path.endsWith("/check")) return ok(exchange, null)
                val id = seq.incrementAndGet().toString()
                move(user, coin, -price, "packet", id)
                val expires = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, (packet["days"] as String).toInt()) }.time
                user.list("packets").add(0, rec("id" to id, "packet_id" to packet["id"], "paid_number" to fmt(price),
                    "started_at" to now(), "expired_at" to stamp(expires), "expect_days" to packet["days"], "active_days" to "0",
                    "produced_number" to "0", "last_finished_at" to "", "day_number" to packet["day_number"]))
                ok(exchange, null)
            }
            method == "GET" && path == "/api/packet-orders" -> {
                val packetId = query["packet_id"]?.toIntOrNull()
                page(exchange, user.list("packets").filter { packetId == null || it["packet_id"] == packetId }, page, 10)
            }
            method == "GET" && path == "/api/my-fans" -> ok(exchange, fansOf(user).map { fan ->
                val league = leagueOf(fan)
                mapOf("nickname" to fan.nickname, "mobile" to fan.mobile, "avatar" to fan.avatar, "created_at" to now(),
                    "has_id_card" to fan.idCard.isNotEmpty(), "g_level" to 0, "active_num" to activeNum(fan),
                    "league_users_count" to "${league.size}", "league_active_num" to "${league.sumOf { activeNum(it) }}",
                    "fans_count" to "${fansOf(fan).size}", "valid_fans_count" to "${fansOf(fan).count { it.idCard.isNotEmpty() }}")
            })
            method == "GET" && path == "/api/my-league" -> {
                val league = leagueOf(user)
                ok(exchange, mapOf("fans_count" to fansOf(user).size, "valid_fans_count" to fansOf(user).count { it.idCard.isNotEmpty() },
                    "league_users_count" to league.size, "league_active_num" to league.sumOf { activeNum(it) }, "loaded_at" to now()))
            }
            method == "GET" && path == "/api/my-ex-shop" -> ok(exchange, mapOf("code" to if (user.shop == null) 0 else 1, "shop" to user.shop))
            method == "POST" && path == "/api/ex-shop" -> {
                if (user.shop != null) return fail(exchange, 400, "store already registered")
                val name = str(json, "name")
                val lon = str(json, "longitude").toDoubleOrNull()
                val lat = str(json, "latitude").toDoubleOrNull()
                if (name.isEmpty() || lon == null || lat == null) return fail(exchange, 400, "name and location required")
                val id = addStore(name, lon, lat, str(json, "address"), str(json, "business"))
                val store = stores.first { it["id"] == id }
                for (key in listOf("contact", "opened_at", "closed_at", "location", "introduction", "license")) store[key] = str(json, key)
                json.get("cover")?.takeIf { it.isJsonObject }?.let { store["cover"] = gson.fromJson(it, Map::class.java) }
                json.get("images")?.takeIf { it.isJsonArray }?.let { store["images"] = gson.fromJson(it, List::class.java) }
                user.shop = store
                ok(exchange, null)
            }
            else -> fail(exchange, 404, "no such endpoint: $method $path")
        }
    }

    private fun listStores(exchange: HttpExchange, query: Map<String, String>) {
        val lon = query["longitude"]?.toDoubleOrNull() ?: 0.0
        val lat = query["latitude"]?.toDoubleOrNull() ?: 0.0
        val radius = query["radius"]?.toDoubleOrNull()
        val name = query["name"].orEmpty()
        val found = stores.map { store -> Rec().apply { putAll(store); put("distance", km(lon, lat, store["longitude"] as Double, store["latitude"] as Double)) } }
            .filter { (it["name"] as String).contains(name, ignoreCase = true) && (radius == null || it["distance"] as Double <= radius) }
            .sortedBy { it["distance"] as Double }
        page(exchange, found, query["page"]?.toIntOrNull() ?: 1, query["size"]?.toIntOrNull() ?: 10)
    }

    /** The task host: today's task grows from the packets owned; finishing all of today's tasks pays their day amount. */
    private fun taskHostRoute(exchange: HttpExchange, method: String, path: String, query: Map<String, String>, json: JsonObject, user: User) {
        if (user.taskDay != today()) {
            user.taskDay = today()
            user.taskCurrent = 0
        }
        val owned = user.list("packets").filter { (it["expired_at"] as String) > now() }
        val amount = owned.sumOf { it["day_number"] as Double }
        val counts = (1..9).associate { id -> "packet$id" to owned.count { it["packet_id"] == id } }
        when {
            method == "GET" && path == "/gvtask/packet/today" -> ok(exchange, counts + mapOf("amount" to amount,
                // No packets left to work once today's task is done.
                "current" to user.taskCurrent, "total" to todayTaskTotal,
                "packets" to if (user.taskCurrent >= todayTaskTotal) 0 else owned.size,
                "finish" to if (user.taskCurrent >= todayTaskTotal) 1 else 0))
            method == "GET" && path == "/gvtask/task/apply" -> {
                if (requireTaskCaptcha && !user.taskVerified) return fail(exchange, 491, "verification required")
                if (user.taskCurrent >= todayTaskTotal) return fail(exchange, 400, "today's task is finished")
                user.taskExtra = UUID.randomUUID().toString()
                ok(exchange, user.taskExtra)
            }
            method == "POST" && path == "/gvtask/task/apply" -> {
                if (str(json, "ticket").isEmpty() || str(json, "randstr").isEmpty()) return fail(exchange, 400, "ticket required")
                user.taskVerified = true
                user.taskExtra = UUID.randomUUID().toString()
                ok(exchange, user.taskExtra)
            }
            method == "POST" && path == "/gvtask/task/complete" -> {
                if (user.taskExtra.isEmpty() || str(json, "extra") != user.taskExtra) return fail(exchange, 400, "task not applied")
                if (user.taskCurrent >= todayTaskTotal) return fail(exchange, 400, "today's task is finished")
                user.taskExtra = ""
                user.taskCurrent++
                val finish = if (user.taskCurrent >= todayTaskTotal) 1 else 0
                if (finish == 1) {
                    move(user, 1, amount, "today task", today())
                    user.list("receive").add(0, rec("received_at" to now(), "amount" to fmt(amount)).apply {
                        counts.forEach { (k, v) -> put(k, "$v") }
                    })
                    owned.forEach {
                        it["active_days"] = "${(it["active_days"] as String).toInt() + 1}"
                        it["produced_number"] = fmt((it["produced_number"] as String).toDouble() + it["day_number"] as Double)
                        it["last_finished_at"] = now()
                    }
                }
                ok(exchange, mapOf("current" to user.taskCurrent, "total" to todayTaskTotal, "finish" to finish))
            }
            method == "GET" && path == "/gvtask/packet/receive" ->
                page(exchange, user.list("receive"), query["page"]?.toIntOrNull() ?: 1, query["limit"]?.toIntOrNull() ?: 10)
            else -> fail(exchange, 404, "no such endpoint: $method $path")
        }
    }

    private fun fansOf(user: User): List<User> = users.values.filter { it.inviter === user }

    private fun leagueOf(user: User): List<User> = fansOf(user).flatMap { listOf(it) + leagueOf(it) }

    /** Activity: the count of the user's tasks finished today. */
    private fun activeNum(user: User): Int = user.list("tasks").count { (it["finished_at"] as String).startsWith(today()) }

    // ---------------- helpers ----------------

    private fun bearer(exchange: HttpExchange): String =
        exchange.requestHeaders.getFirst("authorization")?.removePrefix("Bearer ").orEmpty()

    private fun ok(exchange: HttpExchange, data: Any?, meta: Any? = null) = reply(exchange, 200, envelope(200, "ok", data, meta))

    /** One page (from 1) of list, with meta {page, size, total}. */
    private fun page(exchange: HttpExchange, list: List<Any?>, page: Int, size: Int) {
        val from = ((page.coerceAtLeast(1) - 1) * size.coerceAtLeast(1)).coerceAtMost(list.size)
        ok(exchange, list.subList(from, minOf(list.size, from + size.coerceAtLeast(1))),
            mapOf("page" to page, "size" to size, "total" to list.size))
    }

    private fun fail(exchange: HttpExchange, status: Int, message: String) =
        reply(exchange, status, gson.toJson(mapOf("code" to status, "message" to message)))

    private fun envelope(code: Int, message: String, data: Any?, meta: Any? = null): String =
        gson.toJson(mapOf("code" to code, "message" to message, "data" to data, "meta" to meta))

    private fun reply(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&')
        .filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun str(json: JsonObject, key: String): String =
        json.get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun amountOf(json: JsonObject, key: String): Double? = str(json, key).toDoubleOrNull()

    private fun intOf(json: JsonObject, key: String): Int? = amountOf(json, key)?.toInt()

    private fun rec(vararg pairs: Pair<String, Any?>): Rec = Rec().apply { putAll(pairs) }

    private fun feeOf(type: String): Double = if (type.startsWith("exchange")) exchangeFee else withdrawFee

    private fun fmt(value: Double): String = String.format(java.util.Locale.US, "%.2f", value)

    private fun stamp(date: Date): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)

    private fun now(): String = stamp(Date())

    private fun today(): String = now().take(10)

    /** Great-circle distance in km. */
    private fun km(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
        val rad = Math.PI / 180
        val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lon2 - lon1) * rad / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    /** The bytes of the first file part of a multipart body. */
    private fun multipartFile(exchange: HttpExchange, raw: ByteArray): ByteArray? {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return null
        val text = String(raw, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { it.contains("filename=") } ?: return null
        return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    /** A PNG showing code in a 3x5 pixel font, scaled up. */
    private fun digitsPng(code: String): String {
        val font = listOf("111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111")
        val scale = 6
        val image = java.awt.image.BufferedImage((code.length * 4 + 1) * scale, 7 * scale, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, 0xFFFFFF)
        code.forEachIndexed { i, c ->
            val bits = font[c - '0']
            for (row in 0 until 5) for (col in 0 until 3) if (bits[row * 3 + col] == '1') {
                for (dx in 0 until scale) for (dy in 0 until scale)
                    image.setRGB(((i * 4 + 1 + col) * scale) + dx, ((row + 1) * scale) + dy, 0x333333)
            }
        }
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    /** Province, city and district names of a district code, or null if unknown. */
    @Suppress("UNCHECKED_CAST")
    private fun placeNames(code: String): List<String>? {
        for (province in regions) for (city in province["city"] as List<Map<String, Any>>)
            for (area in city["area"] as List<Map<String, Any>>)
                if (area["code"] == code) return listOf(province["name"] as String, city["name"] as String, area["name"] as String)
        return null
    }

    private fun region(code: String, name: String, vararg children: Map<String, Any>): Map<String, Any> {
        val key = if (code.endsWith("0000")) "city" else "area"
        return if (children.isEmpty()) mapOf("code" to code, "name" to name)
        else mapOf("code" to code, "name" to name, key to children.toList())
    }
}
