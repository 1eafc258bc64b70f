/*
 * Walks a first run through the app's own navigation. Choosing English saves "en" under the
 * "language" key and finishes the language screen. Each later screen is built from the intent the
 * previous step started, using openNext: welcome, then main, then the Mine tab, then login. The
 * test ends by reading the login screen's clickable agreement links, which shows that later
 * screens render in English.
 */
package com.norvivel.zysx.ui.language

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.norvivel.app.utils.SpUtils
import com.norvivel.zysx.core.routerOn
import com.norvivel.zysx.ui.login.Account.app
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.waitFor
import com.norvivel.zysx.ui.login.LoginActivity
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.mine.MineFragment
import com.norvivel.zysx.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageSelectActivityTest {

    /** On a phone set to English, the first run: language page -> English -> welcome pages -> Mine -> login. */
    @Test
    fun englishIsSavedAndTheLoginScreenReachedShowsTheEnglishAgreementLinks() {
        routerOn(app)
        val activity = Robolectric.buildActivity(LanguageSelectActivity::class.java).setup().get()

        activity.binding.layoutEnglish.performClick()

        assertEquals("en", SpUtils.getString2(activity, "language", ""))
        assertTrue(activity.isFinishing)
        val welcome = openNext(WelcomeActivity::class.java)
        // Jumps to page index 5 with no animation; idling the main looper lets the page change
        // take effect before the button is clicked.
        welcome.binding.viewPager2.setCurrentItem(5, false)
        shadowOf(Looper.getMainLooper()).idle()
        welcome.binding.btnExperienceNow.performClick()
        val main = openNext(MainActivity::class.java)
        // Tab index 4 leads to MineFragment, and waitFor polls until that fragment is resumed,
        // because it is not ready the moment the tab is clicked.
        main.binding.tabLayout.getTabAt(4)!!.view.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        (main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment).binding.layoutLogin.performClick()
        val text = openNext(LoginActivity::class.java).binding.tvAgreement.text as Spanned
        // Spans are sorted by start offset, so the two links are compared in reading order.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《Service Agreement》", "《Privacy Policy》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
    }
}
