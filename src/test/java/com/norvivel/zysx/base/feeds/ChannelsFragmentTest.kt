package com.norvivel.zysx.base.feeds

import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.bean.ChannelBean
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelsFragmentTest {

    class TwoChannels : ChannelsFragment() {
        override fun getChannels() = listOf(
            ChannelBean(R.string.asia, Fragment(), "asia"),
            ChannelBean(R.string.europe, Fragment(), "europe")
        )
    }

    @Test
    fun tabsComeFromTheChannelsAndSelectByIdOrIndex() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TwoChannels()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, fragment.tabLayout.tabCount)
        val tab = fragment.tabLayout.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_tab)
        assertEquals("Europe", tab.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color._6f), tab.currentTextColor)

        fragment.selectTabById("europe")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fragment.viewPager2.currentItem)
        assertTrue(fragment.tabLayout.getTabAt(1)!!.isSelected)
        assertEquals(ContextCompat.getColor(activity, R.color.black), tab.currentTextColor)

        fragment.selectTabByIndex(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragment.viewPager2.currentItem)
    }
}
