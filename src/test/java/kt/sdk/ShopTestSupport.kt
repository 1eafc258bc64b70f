package kt.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.SdkManager
import app.cloud.config.CloudConfigManager
import com.norvivel.zysx.core.routerOn
import com.norvivel.zysx.ui.home.KtHomeFragment
import com.norvivel.zysx.ui.login.Account
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.mine.MineFragment
import com.shop.kt.KtFragment
import config.KtConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import session.UserSession
import shopserver.ShopServer

/** Starts the shop server stand-in, points the SDK at it (the "jkyd.server" setting) and starts the SDK as a host does. */
object ShopTestSupport {
    val actions = mutableListOf<String>()

    fun start(userId: String? = "u1", online: Boolean = true): ShopServer {
        val server = ShopServer()
        System.setProperty("jkyd.server", server.start())
        KtSdk.instance = null
        // App's start has already run the SDK once in this process: its prefs go, as on a fresh install.
        app().getSharedPreferences("kt_data", 0).edit().clear().commit()
        actions.clear()
        event.EventBus.getInstance().handlers.clear()
        val config = KtConfig.Builder().setAppId("app1").setAppSecret("secret").setUserId(userId).setAmount(0.5f)
            .setOnline(online).build()
        KtSdk.getInstance().init(app(), config) { _, action, _ -> actions.add(action) }
        return server
    }

    /**
     * The shop stand-in behind the app server's address (TestServer): the SDK that App's start began
     * re-reads its hosts from the setting, as it does after its cloud config loads.
     */
    fun mounted(): ShopServer {
        com.norvivel.zysx.core.TestServer.server
        KtSdk.getInstance().initEnvironment(app())
        return com.norvivel.zysx.core.TestServer.shop
    }

    /** The screens built from the app's start; stopApp() destroys them (EventBus is one per JVM). */
    private val screens = mutableListOf<ActivityController<*>>()

    /** The app from its start (App's start began the SDK): the stand-in, emptied, behind the app server, then MainActivity. */
    fun startApp(): MainActivity {
        val shop = mounted()
        shop.accounts.clear(); shop.smsCodes.clear(); shop.configs.clear(); shop.goods.clear(); shop.reports.clear()
        shop.unauthorizedPlatforms.clear(); shop.photoFlow = true
        // A fresh process: no cloud config in memory yet (earlier tests' configs stay in the static cache).
        CloudConfigManager.cache.clear()
        routerOn(app())
        return open(MainActivity::class.java, null)
    }

    /** Signed out, the SDK's user dropped, the screens destroyed once their requests are answered. */
    fun stopApp() {
        com.norvivel.zysx.ui.mine.WalletTestSupport.settle()
        screens.reversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        screens.clear()
        UserSession.logout()
        SdkManager.updateUserId(null)
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** The shop home in MainActivity's first tab, once its cloud configs have laid it out. */
    fun home(main: MainActivity): KtFragment {
        val tab = main.supportFragmentManager.fragments.first { it is KtHomeFragment }
        var home: KtFragment? = null
        waitFor { home = tab.childFragmentManager.fragments.filterIsInstance<KtFragment>().firstOrNull(); home?.refreshLayout != null }
        return home!!
    }

    /** A real app login, then the Mine tab, whose /api/me hands the user to the SDK (SdkManager.updateUserId). */
    fun signIn(main: MainActivity, mobile: String = "13900000051"): MineFragment {
        Account.login(mobile)
        main.binding.viewPager2.setCurrentItem(4, false)
        waitFor { hasUser() }
        return main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
    }

    /** Whether the shop has the signed-in user's id, which /api/me hands it (SdkManager.updateUserId). */
    fun hasUser(): Boolean = KtSdk.getInstance().userId.orEmpty().isNotEmpty() && KtSdk.getInstance().userId == UserSession.getUserInfo().user?.id

    /** Mine's cashback grid item (0 earnings, 1 orders, 2 wallet) opens its shop screen. */
    fun <T : Activity> fromMine(mine: MineFragment, position: Int, type: Class<T>): T {
        tapRow(mine.binding.recyclerViewMyCashback, position)
        return next(type)
    }

    fun shop(): ShopServer = com.norvivel.zysx.core.TestServer.shop

    fun device(): String = KtSdk.getInstance().deviceId

    /** The user comes back to activity once the screen opened over it closed: it pauses and resumes, as on a phone. */
    fun comeBack(activity: Activity) {
        screens.first { it.get() === activity }.pause().resume()
    }

    /** The screen the last tap started, built from its intent as the phone would. */
    fun <T : Activity> next(type: Class<T>): T {
        var intent: Intent? = null
        waitFor(30000) { intent = shadowOf(app()).nextStartedActivity?.takeIf { it.component != null }; intent != null }
        check(intent!!.component!!.className == type.name) { "started ${intent!!.component!!.className}" }
        return open(type, intent)
    }

    /** Taps the row at position of the first list under root, laid out as on a screen. */
    fun tapRow(root: View, position: Int) {
        val list = find(root) { it is RecyclerView } as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    fun app(): Application = ApplicationProvider.getApplicationContext()

    /** A square picture of [size] px in [color], written to the app's cache as [name]; its file URL. */
    fun picture(name: String, size: Int, color: Int = 0): String {
        val file = java.io.File(app().cacheDir, name)
        file.outputStream().use { android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return "file://" + file.path
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
