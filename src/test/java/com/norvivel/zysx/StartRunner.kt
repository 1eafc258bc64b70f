package com.norvivel.zysx

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.google.gson.JsonParser
import kt.sdk.KtSdk
import newsserver.NewsHostStandIn
import org.json.JSONObject
import shopserver.ShopServer
import com.norvivel.zysx.ui.language.LanguageSelectActivity
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.splash.SplashActivity
import com.norvivel.zysx.ui.welcome.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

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

    @Test
    fun start() {
        val server = ApiServer().start()
        System.setProperty("jkyd.server", server.url)
        // The shop and news stand-ins behind the same address, with a little demo content.
        val shop = ShopServer()
        listOf("/kt-sdk-mall", "/dr-rev", "/help", "/product").forEach { server.mounts[it] = shop::handle }
        shop.configs["904200"] = JsonParser.parseString("""[{"id":"tb","text":"TB","sort":1,"list":[{"name":"All","type":"tb","default":true}]},{"id":"pdd","text":"PDD","sort":2,"list":[{"name":"All","type":"pdd"}]}]""")
        for (i in 1..4) shop.goods["g$i"] = JsonParser.parseString("""{"goodsId":"g$i","type":"tb","goodsName":"Demo goods $i","salesTip":"${i * 100}","finalPrice":${i * 990},"goodsThumbnailUrl":"","shopPlatformImage":""}""").asJsonObject
        val news = NewsHostStandIn().also { server.mounts["/news"] = it::handle }
        news.addChannel("rec", "推荐")
        for (t in 1..5) news.addItem("rec", JSONObject().put("id", "n$t").put("title", "Demo news $t").put("timestamp", 1000L + t))
        KtSdk.getInstance().initEnvironment(app) // the shop SDK that App's start began re-reads its hosts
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
