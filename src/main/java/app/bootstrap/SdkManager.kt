package app.bootstrap

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import app.novel.NovelConfig
import app.novel.NovelSdk
import com.norvivel.zysx.App
import gamesdk.GameConfig
import gamesdk.GameSdk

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
        initGameAndNovel()
    }

    /**
     * The game centre and the novel reader fetch their parameters from the SDK config server under
     * the app's id, the package name.
     */
    private fun initGameAndNovel() {
        val appId = App.instance.packageName
        GameSdk.getInstance().init(App.instance, GameConfig.Builder().setAppId(appId).setUserId(userId).build(), null)
        NovelSdk.getInstance().initialize(App.instance, NovelConfig.ConfigBuilder().setAppKey(appId).setUserToken(userId).build(), null)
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
        GameSdk.getInstance().setUserId(id)
        NovelSdk.getInstance().setUserToken(id)
    }
}
