package com.norvivel.zysx.ui.splash

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import com.kwad.sdk.api.KsAdSDK
import com.meishu.sdk.core.AdSdk
import com.norvivel.zysx.core.TestServer
import com.kwad.sdk.api.KsLoadManager
import com.mob.adsdk.AdManager
import com.mob.adsdk.AdsTestAccess
import app.nativead.SplashAdView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import com.norvivel.app.utils.SpUtils
import com.norvivel.zysx.ui.language.LanguageSelectActivity
import com.norvivel.zysx.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.alimm.tanx.core.ad.view.TanxAdView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = TestServer.server

    @After
    fun stop() {
        KsAdSDK.fill = false
        KsAdSDK.ecpm = 0
        AdSdk.fill = false
    }

    private fun launch(): SplashActivity {
        grant()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (!app.getSharedPreferences("FlutterSharedPreferences", 0).contains("show_shop_digital") &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Past the time given to the ad, so a second move on would show here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return activity
    }

    private fun grant() {
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    @Test
    fun firstLaunchSavesTheSwitchAndMovesOnOnceToTheLanguagePick() {
        val activity = launch()

        assertTrue(app.getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("show_shop_digital", false))
        assertEquals(LanguageSelectActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(activity.isFinishing)

        launch()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theSplashAdShowsIsDismissedAndTheSplashMovesOnOnce() {
        KsAdSDK.fill = true
        val activity = splashWithAds("\"s1\":" + AdsTestAccess.unit("splash", "ks:101"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KsAdSDK.playMillis - 500))
        // The network's ad is in the splash's container, playing; the splash waits for it.
        assertEquals("Kuaishou ad", shownAd(activity))
        assertNull(shadowOf(app).nextStartedActivity)
        // Dismissed after its play time, past the splash's own 5 s wait: one move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next = shadowOf(app).nextStartedActivity.component?.className
        assertTrue(next in listOf(LanguageSelectActivity::class.java.name, MainActivity::class.java.name))
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSelfServedSplashFromTheMakersAdServerCountsDownAndMovesOnOnce() {
        val png = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        server.mounts["/splash.png"] = { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        // The maker's ad server (its address is hidden in the code) answers behind the ad host with
        // the placement's ads that fit the splash's request (600 x 600): not the full-screen one.
        val ad = { title: String, size: String -> com.google.gson.JsonParser.parseString("{\"adId\":\"$title\",\"title\":\"$title\"," +
            "\"templateId\":11,$size\"imageUrl\":\"${server.url}/splash.png\"}").asJsonObject }
        TestServer.adHost.selfServed["9002"] = listOf(ad("Full screen", "\"imageWidth\":1080,\"imageHeight\":1920,"), ad("Square", "\"imageWidth\":600,\"imageHeight\":600,"))
        try {
            // The device id the ad server is asked with, as App.initOaid hands it over.
            AdManager.getInstance().updateConfig(app, "oaid-1")
            AdsTestAccess.restart("\"s1\":" + AdsTestAccess.unit("splash", "provider:9002"))
            grant()
            val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val shown = { ((activity.binding.container.getChildAt(0) as? SplashAdView)?.childCount ?: 0) > 1 }
            val end = System.currentTimeMillis() + 10000
            while (!shown() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The ad's image with its countdown and bar; the splash waits for the countdown.
            assertTrue(shown())
            assertEquals("Square", (activity.binding.container.getChildAt(0) as SplashAdView).adEntity.title)
            assertNull(shadowOf(app).nextStartedActivity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            val next = shadowOf(app).nextStartedActivity.component?.className
            assertTrue(next in listOf(LanguageSelectActivity::class.java.name, MainActivity::class.java.name))
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            TestServer.adHost.selfServed.clear()
        }
    }

    private fun splashWithAds(units: String, bidding: String = "", ruleSet: String? = null): SplashActivity {
        AdsTestAccess.restart(units, bidding, ruleSet)
        grant()
        return Robolectric.buildActivity(SplashActivity::class.java).setup().also { controller = it }.get()
    }

    private var controller: ActivityController<SplashActivity>? = null

    // A Tanx ad view is a TanxAdView holding its content.
    private fun shownAd(activity: SplashActivity) = activity.binding.container.getChildAt(0)
        .let { (it as? TanxAdView)?.getChildAt(0) ?: it }.let { (it as? TextView)?.text?.toString() }

    @Test
    fun aFailingNetworkCoolsDownAndTheSplashGoesToAnother() {
        AdSdk.fill = true
        KsAdSDK.fill = false
        // ks bids the higher floor, so it goes first; its no-fill starts a 5 minute cooldown
        val activity = splashWithAds("\"s1\":" + AdsTestAccess.unit("splash", "ks:101:5", "meishu:102:1"), "",
            "{\"cd\":{\"k\":[{\"e\":[" + KsLoadManager.NO_FILL + "],\"t\":5}]}}")
        shadowOf(Looper.getMainLooper()).idle()
        // the retry within the splash's window skips the cooling ks: Meishu's ad shows
        assertEquals("Meishu ad", shownAd(activity))
        // and each step is reported to the ad host: ks's error (4) and its cooldown (8), Meishu's show (1)
        val reported = { values: List<Any> -> TestServer.adHost.reports.any { r -> r["datas"].asJsonArray.any { item ->
            item.asJsonObject["ct"].asJsonObject.entrySet().map { it.value.toString().trim('"') }.containsAll(values.map { "$it" }) } } }
        val end = System.currentTimeMillis() + 5000
        while (!reported(listOf("meishu", "102", 1)) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(reported(listOf("ks", "101", 4, KsLoadManager.NO_FILL)) && reported(listOf("ks", "101", 8, KsLoadManager.NO_FILL)))
        assertTrue(reported(listOf("meishu", "102", 1)))
    }

    @Test
    fun aNetworkOverItsCapGivesWayToTheNext() {
        AdSdk.fill = true
        KsAdSDK.fill = true
        // ks bids the higher floor but may show once an hour (its unit is not the one cooling down in another test)
        val units = "\"s1\":" + AdsTestAccess.unit("splash", "ks:103:5", "meishu:102:1")
            .replace("\"floor\":5", "\"floor\":5,\"interval\":60,\"benchQuota\":1")
        assertEquals("Kuaishou ad", shownAd(splashWithAds(units).also { shadowOf(Looper.getMainLooper()).idle() }))
        // the app's next start within the hour
        assertEquals("Meishu ad", shownAd(splashWithAds(units).also { shadowOf(Looper.getMainLooper()).idle() }))
    }

    @Test
    fun theHighestBidIsShownAndItsNetworkToldItWon() {
        AdSdk.fill = true
        KsAdSDK.fill = true
        KsAdSDK.ecpm = 50
        val activity = splashWithAds("\"s1\":" + AdsTestAccess.unit("splash", "meishu:102:10"),
            "\"s1\":" + AdsTestAccess.unit("splash", "ks:101:1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Kuaishou ad", shownAd(activity))
        assertEquals(50, KsAdSDK.winEcpm)
    }

    @Test
    fun aLowerBidIsToldItLostToTheShownAd() {
        AdSdk.fill = true
        KsAdSDK.fill = true
        KsAdSDK.ecpm = 5
        val activity = splashWithAds("\"s1\":" + AdsTestAccess.unit("splash", "meishu:102:10"),
            "\"s1\":" + AdsTestAccess.unit("splash", "ks:101:1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Meishu ad", shownAd(activity))
        // ks's bid of 5 lost to Meishu's 10: the notice names the winning price and a lower bid (2)
        assertEquals(10, KsAdSDK.lossWinEcpm)
        assertEquals(2, KsAdSDK.lossReason)
    }

    @Test
    fun aWinningTanxBidIsShownSendsItsWinNoticeAndRecordsItsExposure() {
        val notices = java.util.Collections.synchronizedList(mutableListOf<String>())
        val winServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        winServer.createContext("/") { exchange ->
            notices += exchange.requestURI.toString()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        winServer.start()
        com.alimm.tanx.ui.TanxSdk.fill = true
        com.alimm.tanx.ui.TanxSdk.ecpm = 80
        com.alimm.tanx.ui.TanxSdk.winNoticeUrl = "http://127.0.0.1:${winServer.address.port}/win?p=80"
        try {
            // Tanx starts once App.initOaid hands over the device id.
            AdManager.getInstance().updateConfig(app, "oaid-1")
            val activity = splashWithAds("\"s1\":" + AdsTestAccess.unit("splash", "ks:101:1"), "\"s1\":" + AdsTestAccess.unit("splash", "tanx:t1:1"))
            val end = System.currentTimeMillis() + 5000
            while (notices.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals("Tanx ad", shownAd(activity))
            assertEquals(listOf("/win?p=80"), notices.toList())
            // Robolectric's window session never reports the app visible (its windows stay GONE); on a
            // phone the window manager does, as here.
            activity.window.decorView.parent.let { it.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(it, true) }
            // In view over a second (ExposureMonitor reads the real clock; idling draws the window),
            // then the splash dismisses it and is destroyed: one exposure over 1000 ms is recorded.
            val seen = System.currentTimeMillis() + 1100
            while (System.currentTimeMillis() < seen) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            assertEquals(listOf<Long>(), com.alimm.tanx.ui.TanxSdk.exposures.toList())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(com.alimm.tanx.ui.TanxSdk.playMillis))
            assertTrue(activity.isFinishing)
            controller!!.pause().stop().destroy()
            assertEquals(1, com.alimm.tanx.ui.TanxSdk.exposures.size)
            assertTrue(com.alimm.tanx.ui.TanxSdk.exposures[0] > 1000)
        } finally {
            winServer.stop(0)
            com.alimm.tanx.ui.TanxSdk.ecpm = 0
            com.alimm.tanx.ui.TanxSdk.exposures.clear()
        }
    }
}
