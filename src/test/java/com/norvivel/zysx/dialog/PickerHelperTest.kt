/*
 * Opens the store registration screen through the stores entry and drives its two wheel pickers.
 * picker taps a field, waits for a new AlertDialog whose first wheel has a range or labels, and
 * returns it with every NumberPicker found in its decor view. The time picker opens at 9:00 and
 * writes the chosen hour back as text. The address picker opens on the province and city held in
 * LocationHolder, and confirming it fills the field with province, city and district.
 */
package com.norvivel.zysx.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.norvivel.app.utils.LocationHolder
import com.norvivel.zysx.bean.LocationBean
import com.norvivel.zysx.ui.store.register.StoreRegisterActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.app
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The time and address pickers of the store registration (Mine -> my store -> move in). */
@RunWith(RobolectricTestRunner::class)
class PickerHelperTest {
    private val server = TaskTestSupport.server()
    /**
     * Login runs at construction, so every test starts with a session on its own task server.
     */
    init { login(server, "13800000040") }

    @After
    fun stop() {
        // LocationHolder.location is shared state, so the seeded province and city are cleared for
        // later tests.
        LocationHolder.location = null
        TaskTestSupport.stop(server)
    }

    /**
     * Collects NumberPickers depth first in child order. For the time picker, the first is read as
     * the hour and the second as the minute.
     */
    private fun wheels(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { wheels(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps [view] and returns the wheels of the picker it opens, once they are filled. */
    private fun picker(view: View): Pair<AlertDialog, List<NumberPicker>> {
        // A tap within 800 ms of the last one is dropped (by the clock, which starts near 0 here).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val before = ShadowAlertDialog.getLatestAlertDialog()
        view.performClick()
        // The dialog must differ from the one shown before the tap. Its first wheel must also be
        // filled, with a max value above 0 or non-empty display labels, before it is returned.
        waitFor { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== before && wheels(it.window!!.decorView).first().let { w -> w.maxValue > 0 || !w.displayedValues.isNullOrEmpty() } } }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        return dialog to wheels(dialog.window!!.decorView)
    }

    @Test
    fun openingTimeStartsAtNineAndAddressAtTheCurrentCity() {
        LocationHolder.location = LocationBean(province = "广东省", city = "深圳市")
        val stores = TaskTestSupport.openStores()
        stores.binding.tvMoveInNow.performClick()
        val register = started(StoreRegisterActivity::class.java)

        val (time, hours) = picker(register.binding.tvOpenStoreTime)
        assertEquals(listOf(9, 0), hours.map { it.value })
        // Moving the hour wheel from 9 to 10 and confirming gives 10:00, because the minute wheel
        // stays at 0.
        hours[0].value = 10
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertEquals("10:00", register.binding.tvOpenStoreTime.text.toString())

        val (address, _) = picker(register.binding.tvAddress)
        address.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertEquals("广东省 深圳市 南山区", register.binding.tvAddress.text.toString())
    }
}
