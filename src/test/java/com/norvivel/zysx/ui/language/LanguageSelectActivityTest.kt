package com.norvivel.zysx.ui.language

import com.norvivel.app.utils.SpUtils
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

    @Test
    fun englishIsSavedAndTheWelcomePagesOpen() {
        val activity = Robolectric.buildActivity(LanguageSelectActivity::class.java).setup().get()

        activity.binding.layoutEnglish.performClick()

        assertEquals("en", SpUtils.getString2(activity, "language", ""))
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
