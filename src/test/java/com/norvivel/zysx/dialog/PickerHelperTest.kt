package com.norvivel.zysx.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import com.norvivel.app.utils.LocationHolder
import com.norvivel.zysx.bean.LocationBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PickerHelperTest {

    private val addresses = """[
        {"code":"110000","name":"Beijing","city":[{"code":"110100","name":"Beijing City","area":[{"code":"110101","name":"Dongcheng"}]}]},
        {"code":"440000","name":"Guangdong","city":[
            {"code":"440100","name":"Guangzhou","area":[{"code":"440106","name":"Tianhe"}]},
            {"code":"440300","name":"Shenzhen","area":[{"code":"440305","name":"Nanshan"},{"code":"440306","name":"Baoan"}]}]}
    ]"""

    @After
    fun clearLocation() {
        LocationHolder.location = null
    }

    private fun pickFirst(): Pair<String, String>? {
        var picked: Pair<String, String>? = null
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PickerHelper.showAddressPicker(activity, addresses) { address, code -> picked = address to code }
        // The loader parses on a worker thread and posts the provinces back to the main thread.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val deadline = System.currentTimeMillis() + 5000
        while (wheels(dialog.window!!.decorView).first().displayedValues?.first().isNullOrEmpty() &&
            System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return picked
    }

    private fun wheels(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { wheels(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun addressPickerNarrowsToTheCurrentCityAndReturnsTheCountyCode() {
        LocationHolder.location = LocationBean(province = "Guangdong", city = "Shenzhen")
        assertEquals("Guangdong Shenzhen Nanshan" to "440305", pickFirst())
    }
}
