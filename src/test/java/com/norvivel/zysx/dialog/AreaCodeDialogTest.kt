package com.norvivel.zysx.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import areacode.AreaCodeStore
import com.norvivel.zysx.area.AreaFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AreaCodeDialogTest {

    @Test
    fun tappingACountryReturnsAndStoresItsCallingCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked = 0
        val dialog = AreaCodeDialog.show(activity) { picked = it }
        shadowOf(Looper.getMainLooper()).idle()

        val page = dialog.childFragmentManager.fragments.filterIsInstance<AreaFragment>().first()
        val list = page.binding.recyclerView
        list.measure(
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 600, 2000)
        assertEquals(22, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("852 Hong Kong", row.text.toString())

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(852, picked)
        assertEquals(852, AreaCodeStore.areaCode())
    }
}
