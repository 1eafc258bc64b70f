package kt.sdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import config.KtConfig
import org.robolectric.Shadows.shadowOf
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

    fun app(): Application = ApplicationProvider.getApplicationContext()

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
