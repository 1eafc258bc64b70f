package com.norvivel.zysx.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.google.gson.JsonParser
import com.norvivel.zysx.App
import com.norvivel.zysx.core.routerOn
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.ui.main.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import session.UserSession

/** The wallet tests' start: a server stand-in, a logged-in user, and the app's Mine tab. */
object WalletTestSupport {
    val app: App get() = ApplicationProvider.getApplicationContext()

    fun server(): ApiServer = ApiServer().start().also { System.setProperty("jkyd.server", it.url) }

    /**
     * The screens the support built. EventBus is one per JVM, so a screen left alive after its test
     * still answers the next test's events (an old assets list posts its own coin to the new coin
     * screen): stop() destroys them, as leaving them would on a phone.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Ends a test with a server of its own; the setting keeps naming the stopped server, a closed port. */
    fun stop(server: ApiServer) {
        screens.reversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        screens.clear()
        server.stop()
    }

    /**
     * Lets the app's requests in flight finish and runs what their answers posted to the main looper.
     * A request of App's start or of an earlier test carries a token that the server the setting now
     * names does not know; its refusal (401) signs the app out, which must come before a sign-in, not
     * after it. The shop's client (api.ApiClient) too: an answer that lands once its screen is gone
     * finds the screen's fragments without a context.
     */
    fun settle() {
        val clients = listOf(ApiManager.okHttpClient.dispatcher, api.ApiClient.client.dispatcher)
        waitFor { clients.all { it.runningCallsCount() + it.queuedCallsCount() == 0 } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A real password login against the stand-in; the session keeps its token as the login screen does. */
    fun login(server: ApiServer, mobile: String, password: String = "pass1234") {
        settle()
        UserSession.logout()
        UserSession.setToken(token(server, mobile, password))
    }

    fun token(server: ApiServer, mobile: String, password: String = "pass1234"): String =
        JsonParser.parseString(post(server, "", "/api/password-login", """{"mobile":"$mobile","password":"$password"}"""))
            .asJsonObject["data"].asJsonObject["token"].asString

    private fun post(server: ApiServer, token: String, path: String, json: String): String {
        val body = json.toRequestBody("application/json".toMediaType())
        return OkHttpClient().newCall(Request.Builder().url(server.url + path).header("authorization", "Bearer $token").post(body).build())
            .execute().body!!.string()
    }

    /** Another user pays a collection code, as that user's pay screen does (place, then pay). */
    fun payCode(server: ApiServer, payer: String, payee: ApiServer.User, coin: Int, amount: Double) {
        val token = token(server, payer)
        post(server, token, "/api/collection-orders/place", """{"key":"${payee.collectKey}","amount":$amount,"coin_id":$coin}""")
        post(server, token, "/api/collection-orders/pay", """{"amount":$amount,"trade_password":"123456","coin_id":$coin}""")
    }

    /** MainActivity from the start, on its Mine tab; once logged in, waits for the tab's /api/me to land. */
    fun openMine(): MineFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()
        routerOn(app)
        main.binding.tabLayout.getTabAt(4)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        if (UserSession.isLoggedIn()) waitFor { UserSession.getUserInfo().user != null && mine.binding.tvNickname.text.isNotEmpty() }
        return mine
    }

    /** Runs fn (which makes ARouter start a screen), then builds that screen with the started intent. */
    fun <T : Activity> started(screen: Class<T>, fn: () -> Unit): T =
        Robolectric.buildActivity(screen, startedIntent(screen.name, fn)).also { screens += it }.setup().get()

    /** Runs fn, then returns the intent of the screen it starts, checked to be the one named. */
    fun startedIntent(screen: String, fn: () -> Unit): Intent {
        fn()
        var intent: Intent? = null
        repeat(200) {
            if (intent == null) {
                shadowOf(Looper.getMainLooper()).idle()
                // Intents that name no screen (a permission request) are passed over.
                intent = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }
                if (intent == null) Thread.sleep(20)
            }
        }
        check(intent?.component?.className == screen) { "started ${intent?.component?.className}, not $screen" }
        return intent!!
    }

    /** Runs the main looper, its clock too (the lists' pull-to-refresh animates), until condition holds. */
    fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The items of the first list under root (its header, footer and empty views left out). */
    fun rows(root: View): Int =
        ((find(root) { it is RecyclerView } as RecyclerView).adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size ?: 0

    fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** Whether a toast with this text was shown (a later one, of another request, may cover it). */
    fun toasted(text: String) = shadowOf(app).shownToasts.any { (it.view as? TextView)?.text?.toString() == text }

    /** The row at position of the first list under root, laid out. */
    fun row(root: View, position: Int): View {
        val list = find(root) { it is RecyclerView } as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
