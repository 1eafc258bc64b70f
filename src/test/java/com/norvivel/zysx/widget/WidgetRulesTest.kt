package com.norvivel.zysx.widget

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.dialog.LabelDialog
import com.norvivel.zysx.ui.task.TaskTestSupport.toast
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun passwordEditTextKeepsSixCharactersInSquareBoxes() {
        val edit = PasswordEditText(activity)
        edit.setText("12345678")
        assertEquals("123456", edit.text.toString())
        edit.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        val gap = (10 * activity.resources.displayMetrics.density + 0.5f).toInt()
        assertEquals((600 - 5 * gap) / 6, edit.measuredHeight)
    }

    @Test
    fun labelLayoutTakesThreeLabelsFromItsDialogAndAnEmptyOneIsRefused() {
        val labels = LabelLayout(activity, null)
        fun add(text: String) {
            labels.addLabel(); idle()
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LabelDialog>().last()
            dialog.binding.etLabel.setText(text)
            dialog.binding.btnSure.performClick(); idle()
        }
        add("")
        assertEquals(activity.getString(R.string.please_input_label), toast())
        assertTrue(labels.data.isEmpty())
        activity.supportFragmentManager.fragments.filterIsInstance<LabelDialog>().forEach { it.dismissAllowingStateLoss() }; idle()
        add("tea"); add("noodles"); add("rice")
        assertEquals(listOf("tea", "noodles", "rice"), labels.data)
        val addButton = labels.findViewById<View>(R.id.iv_add_label)
        assertFalse(addButton.isVisible)
        val content = labels.findViewById<android.view.ViewGroup>(R.id.layout_content)
        content.getChildAt(0).findViewById<View>(R.id.iv_close).performClick()
        assertEquals(listOf("noodles", "rice"), labels.data)
        assertTrue(addButton.isVisible)
    }

    @Test
    fun starViewWidthFollowsTheCount() {
        val stars = StarView(activity, null)
        stars.measure(0, 0)
        val one = stars.measuredWidth
        stars.count = 3
        stars.measure(0, 0)
        val spacing = (5 * activity.resources.displayMetrics.density + 0.5f).toInt()
        assertEquals(3 * one + 2 * spacing, stars.measuredWidth)
    }

    @Test
    fun loadingButtonHidesItsTextAndBlocksTapsWhileLoading() {
        val button = LoadingButton(activity)
        button.text = "Pay"
        button.isLoading = true
        assertEquals("", button.text.toString())
        assertFalse(button.isEnabled)
        button.isLoading = false
        assertEquals("Pay", button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun newsCountdownArmsItsClickOnlyAfterTheCountdownEvent() {
        val view = NewsCountdownView(activity)
        activity.setContentView(view); idle()
        val got = mutableListOf<Int>()
        val listener = object {
            @org.greenrobot.eventbus.Subscribe
            fun on(event: com.norvivel.zysx.bean.EventBean) { got += event.code }
        }
        org.greenrobot.eventbus.EventBus.getDefault().register(listener)
        try {
            view.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            assertFalse(7 in got)
            com.norvivel.app.utils.EventBusUtils.post(com.norvivel.zysx.bean.EventBean(6)); idle()
            view.performClick(); idle()
            assertTrue(7 in got)
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun donutProgressStaysBetweenZeroAndMax() {
        val donut = DonutProgress(activity)
        donut.setProgress(150f)
        assertEquals(100f, donut.getProgress(), 0f)
        donut.setProgress(-3f)
        assertEquals(0f, donut.getProgress(), 0f)
    }
}
