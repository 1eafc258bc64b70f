package com.norvivel.zysx.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.LoginBean
import com.norvivel.zysx.bean.UserInfoBean
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.core.routerOn
import com.norvivel.zysx.network.ApiManager
import com.norvivel.zysx.network.requestApi
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.mine.MineFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.UserSession

/** What the account screens' tests share: the server, the Mine tab, the next started screen, a login. */
object Account {
    val server get() = TestServer.server
    val app: App get() = ApplicationProvider.getApplicationContext()

    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** MainActivity on its Mine tab, as a tap on the tab shows it. */
    fun openMine(): MineFragment {
        routerOn(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.viewPager2.setCurrentItem(4, false)
        waitFor { main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
    }

    /**
     * The intent of the next screen ARouter (or the app) starts; waits for ARouter's threads.
     * Intents that name no screen (a permission request) are passed over unless [action] names them.
     */
    fun nextIntent(action: String? = null): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.takeIf { it.component != null || it.action == action }?.let { return it }
            Thread.sleep(20)
        }
        error("no screen started")
    }

    /** Opens the next started screen as the phone would, checking it is of the given class. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> openNext(type: Class<T>): T {
        val intent = nextIntent()
        check(intent.component!!.className == type.name) { "started ${intent.component!!.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps the item at position of a grid as a finger would (its item view). */
    fun clickItem(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** A real login request, then the session kept as the app keeps it after logging in. */
    fun login(mobile: String, password: String = "password1") {
        if (server.user(mobile) == null) server.addUser(mobile, password)
        com.norvivel.zysx.ui.mine.WalletTestSupport.settle()
        runBlocking {
            requestApi<LoginBean>(this) {
                request { ApiManager.apiService.loginWithPassword(mapOf("mobile" to mobile, "password" to password)) }
                onSuccess { UserSession.setToken(it!!.token) }
            }.join()
            requestApi<UserInfoBean>(this) {
                request { ApiManager.apiService.fetchUserInfo() }
                onSuccess { UserSession.saveUserInfo(it!!) }
            }.join()
        }
        check(UserSession.isLogin())
    }
}
