package com.norvivel.zysx.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.norvivel.zysx.App
import com.norvivel.zysx.core.routerOn
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.mine.MineFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.Manifest
import com.norvivel.zysx.ui.store.StoreActivity
import org.robolectric.shadows.ShadowToast
import session.UserSession

/** The task-area tests' start: the server stand-in, a logged-in user, the app's main screen. */
object TaskTestSupport {
    val app: App get() = ApplicationProvider.getApplicationContext()

    fun server(): ApiServer = com.norvivel.zysx.ui.mine.WalletTestSupport.server()

    fun stop(server: ApiServer) = com.norvivel.zysx.ui.mine.WalletTestSupport.stop(server)

    /** A real password login against the stand-in; the session keeps its token as the login screen does. */
    fun login(server: ApiServer, mobile: String): String {
        server.addUser(mobile, "pass1234")
        com.norvivel.zysx.ui.mine.WalletTestSupport.login(server, mobile)
        return UserSession.getToken()
    }

    /** A request the way another client of the server would make it (setting up the user's state). */
    fun call(server: ApiServer, path: String, json: String?, token: String?): String {
        val builder = Request.Builder().url(server.url + path)
        if (token != null) builder.header("authorization", "Bearer $token")
        if (json != null) builder.post(json.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(builder.build()).execute().body!!.string()
    }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { routerOn(app) }

    /** MainActivity from the start, on its Mine tab, tapping service item [position]. */
    fun tapMineService(position: Int) {
        row(mine().binding.recyclerView, position).performClick()
    }

    /** Mine -> my store (service item 0), location granted, as the signed-in user; the list once it is ready. */
    fun openStores(): StoreActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tapMineService(0)
        val stores = started(StoreActivity::class.java)
        waitFor { stores.binding.tvMoveInNow.isEnabled }
        return stores
    }

    /** MainActivity from the start, on its Mine tab. */
    fun mine(): MineFragment {
        val main = main()
        main.binding.tabLayout.getTabAt(4)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    /** Waits for ARouter to start [screen], then builds it with the started intent. */
    fun <T : Activity> started(screen: Class<T>): T =
        Robolectric.buildActivity(screen, com.norvivel.zysx.ui.mine.WalletTestSupport.startedIntent(screen.name) {}).setup().get()

    /** Runs the main looper with its clock (ads play and cooldowns count on it) until the condition holds. */
    fun waitClock(timeoutMs: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; ${toast()}" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * The mediation as the app's start leaves it, restarted with [placement] served by [vendor]; its
     * instance lives on across the tests of one JVM, so its state from an earlier test goes first.
     */
    fun rewardVideos(placement: String, vendor: String) {
        com.kwad.sdk.api.KsAdSDK.fill = true
        val ads = com.mob.adsdk.AdManager.getInstance()
        waitFor { ads.initState != 1 }
        ads.initState = 0
        ads.adapters.clear()
        ads.requesting = false
        ads.lastRequestTime = 0L
        com.mob.adsdk.AdsTestAccess.start(ads, "\"$placement\":" + com.mob.adsdk.AdsTestAccess.unit("reward", vendor))
    }

    fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** The row at position of a list, laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
