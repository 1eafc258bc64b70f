package app.bootstrap

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.norvivel.zysx.App

/**
 * Starts the SDKs and modules that the app carries, once, from App.onCreate.
 */
object SdkManager {

    /**
     * The route tables: the app's root and interceptors, and ARouter's own services.
     */
    private val routeTables = listOf(
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"
    )

    var userId: String? = null
        private set

    fun initSdks() {
        initRouter()
    }

    /**
     * ARouter finds its tables by scanning the APK's dex files unless its build plugin registers
     * them; neither is there, so the tables go through the register path the plugin uses.
     */
    private fun initRouter() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        routeTables.forEach { register.invoke(null, it) }
        ARouter.init(App.instance)
    }

    fun updateUserId(id: String?) {
        userId = id
    }
}
