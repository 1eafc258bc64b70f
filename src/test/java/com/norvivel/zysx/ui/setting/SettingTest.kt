/*
 * Drives the settings screen opened from the Mine tab against the shared test server. It covers
 * logout, cache clearing, language switching, the about-us document links, update checks and APK
 * downloads, and the notice switch. settings() always reopens Mine and keeps it in mine, so tests
 * can inspect the Mine tab after settings has acted. Started screens are checked through their
 * intents from nextIntent. The download tests publish releases on the server, and one adds its own
 * mount to hold a download halfway.
 */
package com.norvivel.zysx.ui.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.norvivel.zysx.dialog.LanguageDialog
import com.norvivel.zysx.dialog.UpdateDialog
import com.norvivel.zysx.manager.LocaleManager
import com.norvivel.zysx.ui.login.Account.app
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.nextIntent
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.toast
import com.norvivel.zysx.ui.login.Account.waitFor
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.web.WebActivity
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.UserSession
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    /**
     * This is set by every settings() call and read afterwards by the logout test and by
     * shownTexts.
     */
    private lateinit var mine: com.norvivel.zysx.ui.mine.MineFragment

    private fun settings(): SettingActivity {
        mine = openMine()
        mine.binding.ivSetting.performClick()
        return openNext(SettingActivity::class.java)
    }

    @Test
    fun logOutShowsTheLoginRowOnTheMineTab() {
        login("13900000041")
        val setting = settings()
        assertEquals(View.VISIBLE, setting.binding.tvLogout.visibility)
        setting.binding.tvLogout.performClick()
        assertTrue(setting.isFinishing)
        assertFalse(UserSession.isLogin())
        // onResume is called by hand so that Mine re-reads the now logged-out session.
        mine.onResume()
        assertEquals(View.VISIBLE, mine.binding.layoutLogin.visibility)
    }

    @Test
    fun clearCacheSaysItIsCleared() {
        UserSession.setToken("")
        val setting = settings()
        // With an empty token, the logout row is hidden.
        assertEquals(View.GONE, setting.binding.tvLogout.visibility)
        setting.binding.tvClearCache.performClick()
        assertEquals(setting.getString(R.string.has_cleared), toast())
    }

    /** Settings -> language -> the option [pick] gives: the app restarts on the main screen. */
    private fun switchLanguage(pick: (LanguageDialog) -> View) {
        val setting = settings()
        setting.binding.tvLanguage.performClick()
        waitFor { setting.supportFragmentManager.findFragmentByTag("LanguageDialog") != null }
        pick(setting.supportFragmentManager.findFragmentByTag("LanguageDialog") as LanguageDialog).performClick()
        assertTrue(setting.isFinishing)
        // The language pick finishes settings and starts MainActivity as the next screen.
        assertEquals(MainActivity::class.java.name, nextIntent().component!!.className)
    }

    /** The first service of the Mine tab and the title of the settings screen opened from it. */
    private fun shownTexts(): List<String> {
        val setting = settings()
        // The Mine list binds its rows asynchronously, so position 0 is waited for before its
        // title is read.
        waitFor { mine.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val store = mine.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title)
        return listOf(store.text.toString(), setting.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun switchingLanguageRestartsOnTheMainScreenInThatLanguage() {
        switchLanguage { it.binding.tvEnglish }
        assertEquals(Locale.ENGLISH.language, LocaleManager.getSavedLocale(app).language)
        assertEquals(listOf("My store", "Settings"), shownTexts())
        switchLanguage { it.binding.tvSimpleChinese }
        assertEquals(listOf("我的门店", "设置"), shownTexts())
    }

    @Test
    fun aboutUsOpensItsDocuments() {
        settings().binding.tvAboutUs.performClick()
        val about = openNext(AboutUsActivity::class.java)
        about.binding.tvPrivacyPolicy.performClick()
        val web = nextIntent()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The privacy policy opens in WebActivity with its document address passed as the "url"
        // extra.
        assertEquals("https://doc.app.example/privacy-policy.html", web.getStringExtra("url"))
    }

    @Test
    fun updateCheckDownloadsAndInstallsANewerVersionElseSaysLatest() {
        // A release numbered 1.0 does not count as newer, so the check must answer with the
        // latest-version toast.
        server.publishRelease(app.packageName, "1.0", "${server.url}/none", listOf("same"))
        val setting = settings()
        setting.binding.layoutAppVersion.performClick()
        waitFor { toast() == setting.getString(R.string.is_latest_version) }

        server.publishApk(app.packageName, "1.1", ByteArray(2048) { it.toByte() }, listOf("faster", "fixes"))
        setting.binding.layoutAppVersion.performClick()
        waitFor { setting.supportFragmentManager.findFragmentByTag("UpdateDialog") != null }
        val dialog = setting.supportFragmentManager.findFragmentByTag("UpdateDialog") as UpdateDialog
        waitFor { dialog.isResumed }
        assertEquals("faster\nfixes", dialog.binding.tvDesc.text.toString())
        com.norvivel.zysx.core.freshFileProviderRoots()
        dialog.binding.btnDownload.performClick()
        waitFor { dialog.binding.btnDownload.text == setting.getString(R.string.install_now) }
        // Finishing the download leads to an install intent carrying the APK mime type.
        val install = nextIntent(Intent.ACTION_INSTALL_PACKAGE)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(2048L, dialog.apkFile!!.length())
    }

    @Test
    fun turningThePhoneMidDownloadLeavesNoFileOpen() {
        // The app's download of the APK (its API client's request, not the redirect check) comes in two
        // halves: the second only once the phone has turned.
        val turned = java.util.concurrent.CountDownLatch(1)
        // The handler declares 16384 bytes but first sends only 8192 and flushes them. For the
        // app's own request it then waits up to 10 seconds on the latch.
        server.mounts["/slow/"] = { exchange ->
            exchange.sendResponseHeaders(200, 16384)
            exchange.responseBody.use {
                it.write(ByteArray(8192))
                it.flush()
                if (exchange.requestHeaders.getFirst("platform") == "android") turned.await(10, java.util.concurrent.TimeUnit.SECONDS)
                it.write(ByteArray(8192))
            }
        }
        try {
            server.publishRelease(app.packageName, "1.1", "${server.url}/slow/app.apk", listOf("faster"))
            val setting = settings()
            setting.binding.layoutAppVersion.performClick()
            waitFor { setting.supportFragmentManager.findFragmentByTag("UpdateDialog") != null }
            val dialog = setting.supportFragmentManager.findFragmentByTag("UpdateDialog") as UpdateDialog
            waitFor { dialog.isResumed }
            dialog.binding.btnDownload.performClick()
            // 8192 of 16384 bytes is 50 percent, which is where the stalled download stops.
            waitFor { dialog.binding.btnDownload.text == setting.getString(R.string.app_updating, 50) }
            // The canonical path of the download's temp file is the prefix looked for among the
            // open descriptors.
            val temp = java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "temp_").canonicalPath
            // The screen is recreated while the download is stalled, and only then is the second
            // half released.
            setting.recreate()
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            turned.countDown()
            // Every open descriptor in /proc/self/fd is resolved, and ones that cannot be resolved
            // count as an empty path. The wait ends once none of them points at the temp file.
            waitFor { java.io.File("/proc/self/fd").listFiles()!!.none { runCatching { it.canonicalPath }.getOrDefault("").startsWith(temp) } }
        } finally {
            turned.countDown()
            server.mounts.remove("/slow/")
        }
    }

    @Test
    fun noticeSettingsTurnTheServiceNoticeOffAndOn() {
        login("13900000042")
        // A freshly logged-in session starts with notices allowed.
        assertTrue(UserSession.noticeAllowed)
        settings().binding.tvNotice.performClick()
        val notice = openNext(NoticeSettingActivity::class.java)
        notice.binding.ivNoticeState.performClick()
        waitFor { !UserSession.noticeAllowed }
        // The switch is saved on the server as well as in the session.
        assertFalse(server.user("13900000042")!!.allowNotice)
        // The icon must be built from the off resource, as Robolectric records.
        assertEquals(R.mipmap.ic_notice_off, org.robolectric.Shadows.shadowOf(notice.binding.ivNoticeState.drawable).createdFromResId)
        notice.binding.tvTransferReminder.performClick()
        assertEquals(com.norvivel.zysx.ui.voice.VoiceSettingActivity::class.java.name, nextIntent().component!!.className)
        // Turning the phone keeps the choice: the answer already applied is not applied again.
        notice.recreate()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // The choice is still off after recreation.
        assertFalse(UserSession.noticeAllowed)
    }
}
