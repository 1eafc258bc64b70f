/*
 * Builds the welcome pager directly and checks that it holds six pages. It checks that the start
 * button appears only on the last page, where the indicator hides, and that the button starts the
 * main screen and finishes the welcome screen.
 */
package com.norvivel.zysx.ui.welcome

import android.os.Looper
import androidx.core.view.isVisible
import com.norvivel.zysx.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @Test
    fun sixPagesAndTheLastPageButtonOpensMain() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().visible().get()
        val binding = activity.binding
        assertEquals(6, binding.viewPager2.adapter!!.itemCount)
        assertFalse(binding.btnExperienceNow.isVisible)

        // Index 5 is the last of six pages; without smooth scrolling it moves there at once, and
        // idling the main looper lets the page change update the button and indicator.
        binding.viewPager2.setCurrentItem(5, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(binding.btnExperienceNow.isVisible)
        assertFalse(binding.indicator.isVisible)
        binding.btnExperienceNow.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
