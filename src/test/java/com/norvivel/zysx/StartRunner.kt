package com.norvivel.zysx

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import adhost.AdHostStandIn
import apiserver.ApiServer
import com.google.gson.JsonParser
import com.kwad.sdk.api.KsAdSDK
import newsserver.NewsHostStandIn
import org.json.JSONObject
import sdkconfig.SdkConfigServer
import shopserver.ShopServer
import com.norvivel.zysx.ui.language.LanguageSelectActivity
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.splash.SplashActivity
import com.norvivel.zysx.ui.welcome.WelcomeActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The README's start command: starts the server stand-ins on this machine, launches App and
 * SplashActivity as a phone would, follows the app's own flow to MainActivity (tapping Next on the
 * language page and paging through the welcome pages), and for each screen prints the texts shown
 * and writes a PNG to target/screens. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunner {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val out = File("target/screens").apply { mkdirs() }
    private var shot = 0

    companion object {
        private lateinit var server: ApiServer
        private lateinit var news: NewsHostStandIn
        private const val APP_ID = "com.point.jkyd" // the package name, the SDKs' app id

        /**
         * The stand-ins, up before App starts as a phone's servers are, so that App's start (its SDKs'
         * settings and the ad strategy) reaches them: the API server with the shop, news, SDK config
         * and ad hosts behind its address, each with a little demo content.
         */
        @JvmStatic
        @BeforeClass
        fun standIns() {
            server = ApiServer().start()
            System.setProperty("jkyd.server", server.url)
            val shop = ShopServer()
            listOf("/kt-sdk-mall", "/dr-rev", "/help", "/product").forEach { server.mounts[it] = shop::handle }
            shop.configs["904200"] = JsonParser.parseString("""[{"id":"tb","text":"TB","sort":1,"list":[{"name":"All","type":"tb","default":true}]},{"id":"pdd","text":"PDD","sort":2,"list":[{"name":"All","type":"pdd"}]}]""")
            for (i in 1..4) shop.goods["g$i"] = JsonParser.parseString("""{"goodsId":"g$i","type":"tb","goodsName":"Demo goods $i","salesTip":"${i * 100}","finalPrice":${i * 990},"goodsThumbnailUrl":"","shopPlatformImage":""}""").asJsonObject
            news = NewsHostStandIn().also { server.mounts["/news"] = it::handle }
            news.addChannel("rec", "推荐")
            for (t in 1..5) news.addItem("rec", JSONObject().put("id", "n$t").put("title", "Demo news $t").put("timestamp", 1000L + t))
            // The SDK config host under the app's id: the news SDK's ad settings (grid ads, one in every
            // four news), the game centre's and the novel reader's.
            val config = SdkConfigServer()
            listOf("/config/", "/data-report/", "/$APP_ID").forEach { server.mounts[it] = config::handle }
            config.put(APP_ID, 610100, """{"adInterval":4,"adStartPos":2}""")
            config.put(APP_ID, 610400, """{"appId":"dy1","appKey":"k1","appGameId":"g1","adListExtra":""}""")
            config.put(APP_ID, 610500, """{"appId":"by1"}""")
            // The ad mediation's hosts: a strategy whose news placement n1 is self-served, and its one ad;
            // the video tab's draw videos (df1) come from the Kuaishou stand-in, which fills.
            val ads = AdHostStandIn().also { server.fallback = it::handle }
            ads.strategy = """{"vendors":{"provider":{"appId":"p1"},"ks":{"appId":"k1"}},"units":{"n1":{"type":"native","vendors":[{"vendor":"provider","unitId":"9001","weight":1,"floor":0}]},"df1":{"type":"content","vendors":[{"vendor":"ks","unitId":"301","weight":1,"floor":0}]}},"bidding":{}}"""
            KsAdSDK.fill = true
            ads.selfServed["9001"] = listOf(JsonParser.parseString("""{"adId":"d1","title":"Demo ad","imageUrl":"${server.url}/demo-ad.png","imageWidth":320,"imageHeight":180}""").asJsonObject)
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB).apply {
                createGraphics().run { color = java.awt.Color(0x1777FF); fillRect(0, 0, 320, 180) } }, "png", it) }.toByteArray()
            server.mounts["/demo-ad.png"] = { exchange -> exchange.sendResponseHeaders(200, png.size.toLong()); exchange.responseBody.use { it.write(png) } }
        }
    }

    @Test
    fun start() {
        // A phone has an Android id, Robolectric's device none: the self-served ad request needs a device id
        // (the OAID stand-in gives none), and the mediation reads it once App's start hands it the strategy.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        println("App: ${app.javaClass.name}, API stand-in at ${server.url}")
        var intent: Intent? = Intent(app, SplashActivity::class.java)
        while (intent != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().visible().get()
            idle(300)
            show(activity)
            when (activity) {
                is MainActivity -> {
                    for (tab in 0..1) {
                        activity.binding.tabLayout.getTabAt(tab)!!.view.performClick()
                        repeat(200) { idle(30) } // the stand-ins answer on the client's own threads
                        show(activity)
                    }
                    break
                }
                is LanguageSelectActivity -> activity.binding.btnNext.performClick()
                is WelcomeActivity -> {
                    for (page in 1 until activity.binding.viewPager2.adapter!!.itemCount) {
                        activity.binding.viewPager2.setCurrentItem(page, false)
                        idle(300)
                        show(activity)
                    }
                    activity.binding.btnExperienceNow.performClick()
                }
            }
            intent = next() ?: error("${type.simpleName} did not move on")
        }
        news.stop()
        server.stop()
    }

    /** Runs the main looper, with its clock, until an activity is started or 10 s pass. */
    private fun next(): Intent? {
        repeat(100) {
            shadowOf(app).nextStartedActivity?.let { return it }
            idle(100)
        }
        return null
    }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(20)
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collect(root, texts)
        val file = File(out, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}  -> ${file.path}")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
