package com.norvivel.zysx.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TipDialogTest {

    @Test
    fun showTipDialogShowsTheBuilderTextsAndConfirmRunsTheListenerThenCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed = 0
        val dialog = showTipDialog(activity) {
            titleRes = R.string.title_request_permission
            contentText = "Open the settings?"
            confirmListener = { confirmed++ }
        } as TipDialog
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Permission needed", dialog.binding.tvTitle.text.toString())
        assertEquals("Open the settings?", dialog.binding.tvContent.text.toString())
        assertEquals("OK", dialog.binding.tvSure.text.toString())
        dialog.binding.tvSure.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(dialog.isAdded)
    }
}
