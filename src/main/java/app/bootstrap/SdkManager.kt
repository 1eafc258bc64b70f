package app.bootstrap

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import app.novel.NovelConfig
import app.novel.NovelSdk
import ads.core.AdConfig
import ads.core.AdManager as FeedAdManager
import com.mob.adsdk.AdManager
import com.norvivel.zysx.App
import config.KtConfig
import kt.sdk.KtSdk
import session.UserSession
import settings.SdkConfig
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
        // A user signed in before this process started is known to the SDKs from the start.
        if (UserSession.isLogin()) userId = UserSession.getUserInfo().user?.id
        initRouter()
        initAds()
        initShop()
        initGameAndNovel()
    }

    /**
     * The ad mediation and the news feed's ad manager, under the app's id; the news pages' ads come
     * from the mediation's placements named here: native "n1", interstitial "i1" and view "v1".
     */
    private fun initAds() {
        val appId = App.instance.packageName
        AdManager.getInstance().initialize(App.instance, SdkConfig(appId, appId, "", false, false), null)
        FeedAdManager.getInstance().initialize(App.instance, AdConfig.ConfigBuilder().setPlacementId(appId)
            .setTargetUrl("n1").setExtra("i1").setVideoUrl("v1").build(), null)
    }

    /**
     * The shop module; its "login" action opens the app's sign-in when nobody is signed in. Its
     * mini-program launches go to WeChat under the app's WeChat app id.
     */
    private fun initShop() {
        val config = KtConfig.Builder().setAppId(App.instance.packageName).setUserId(userId)
            .setWechatAppId("YOUR_WECHAT_APP_ID").build()
        KtSdk.getInstance().init(App.instance, config) { _, action, _ ->
            if (action == "login") UserSession.checkLogin()
        }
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
        AdManager.getInstance().setExtraParam(id)
        KtSdk.getInstance().updateUserInfo(id, KtSdk.getInstance().amount)
    }
}
