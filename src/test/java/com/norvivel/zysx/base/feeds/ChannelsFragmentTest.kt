package com.norvivel.zysx.base.feeds

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvivel.zysx.ui.bill.BillActivity
import com.norvivel.zysx.ui.bill.BillChannelsFragment
import com.norvivel.zysx.ui.mine.WalletTestSupport
import com.norvivel.zysx.ui.mine.WalletTestSupport.login
import com.norvivel.zysx.ui.mine.WalletTestSupport.openMine
import com.norvivel.zysx.ui.mine.WalletTestSupport.started
import com.norvivel.zysx.ui.mine.WalletTestSupport.waitFor
import com.norvivel.zysx.ui.qrcode.CollectionActivity
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tabbed pager base as the bill screen (Mine -> collection -> bill) uses it. */
@RunWith(RobolectricTestRunner::class)
class ChannelsFragmentTest {
    /**
     * A new server for each test instance, which stop() shuts down after every test.
     */
    private val server = WalletTestSupport.server()
    private val mobile = "13800000045"

    @After
    fun stop() = WalletTestSupport.stop(server)

    @Test
    fun billTabsComeFromItsChannelsAndTheSelectedOneIsBlack() {
        server.addUser(mobile, "pass1234")
        login(server, mobile)
        val mine = openMine()
        val collection = started(CollectionActivity::class.java) { mine.binding.ivCollection.performClick() }
        val bill = started(BillActivity::class.java) { collection.binding.layoutBill.performClick() }
        val channels = bill.supportFragmentManager.fragments.filterIsInstance<BillChannelsFragment>().first()
        // Each tab's label is the tv_tab TextView inside its custom view, not the tab's own text.
        fun tab(i: Int) = channels.tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_tab)
        val black = ContextCompat.getColor(bill, R.color.black)
        val grey = ContextCompat.getColor(bill, R.color._6f)

        assertEquals(listOf(R.string.tab_name_all, R.string.tab_name_transfer_in, R.string.tab_name_transfer_out).map { bill.getString(it) },
            (0..2).map { tab(it).text.toString() })
        assertEquals(listOf(black, grey, grey), (0..2).map { tab(it).currentTextColor })
        channels.tabLayout.getTabAt(2)!!.select()
        // The pager follows the tab asynchronously, so the colours are read only after it reaches
        // page 2.
        waitFor { channels.viewPager2.currentItem == 2 }
        assertEquals(listOf(grey, grey, black), (0..2).map { tab(it).currentTextColor })
    }
}
