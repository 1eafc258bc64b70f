/*
 * Checks the data packet screens reached from the Mine tab: the catalogue with each packet's cost,
 * exchanging a packet for coin and finding it in the records, and the per-packet count of today's
 * tasks. JUnit builds a new instance for each test, so every test gets a fresh server and a login
 * token for the same number, and stop shuts that server afterwards. Screens are followed with
 * started, and list waits until a screen's FeedsFragment holds rows; only then do the tests read
 * those rows through row and text.
 */
package com.norvivel.zysx.ui.packet

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.dialog.TipDialog
import com.norvivel.zysx.ui.packet.category.DataPacketCategoryActivity
import com.norvivel.zysx.ui.packet.exchange.DataPacketExchangeActivity
import com.norvivel.zysx.ui.packet.my.MyDataPacketActivity
import com.norvivel.zysx.ui.packet.record.DataPacketRecordActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.call
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.row
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.norvivel.zysx.ui.task.TaskTestSupport.tapMineService
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataPacketTest {
    private val server = TaskTestSupport.server()
    private val mobile = "13800000027"
    /**
     * Runs at construction, before any test body, so every test starts logged in and can use the
     * token for direct API calls.
     */
    private val token = login(server, mobile)

    @After
    fun stop() = TaskTestSupport.stop(server)

    /** The list of a screen's feeds fragment, once it has rows. */
    private fun list(screen: FragmentActivity): FeedsFragment<*, *> {
        // The star projections let one helper serve the catalogue, record and my-packets lists;
        // first throws if the screen hosts no FeedsFragment.
        val feeds = screen.supportFragmentManager.fragments.filterIsInstance<FeedsFragment<*, *>>().first()
        waitFor { feeds.adapter.data.isNotEmpty() }
        return feeds
    }

    /**
     * Reads a row's TextView by id; an id missing from the row fails with a null pointer at text.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Mine -> my packets (service item 7). */
    private fun openMyPackets(): MyDataPacketActivity {
        // Service item 7 of the Mine tab is the entry that leads to MyDataPacketActivity.
        tapMineService(7)
        return started(MyDataPacketActivity::class.java)
    }

    @Test
    fun catalogueListsThePacketsWithTheirCost() {
        val my = openMyPackets()
        my.findViewById<View>(R.id.tv_to_exchange).performClick()
        val catalogue = list(started(DataPacketCategoryActivity::class.java))
        // The catalogue holds nine packets, and row index 2 holds Packet 3, so rows follow the
        // server's order.
        assertEquals(9, catalogue.adapter.data.size)
        assertEquals("Packet 3", text(row(catalogue.recyclerView, 2), R.id.tv_title))
        // The expected description is built from the app's own resource, with 36.0000 at four
        // decimals and the coin name from R.string.ht, so the check follows the resource text
        // rather than a fixed sentence.
        assertEquals(my.getString(R.string.expect_income_gm_stub, "36.0000", my.getString(R.string.ht)), text(row(catalogue.recyclerView, 2), R.id.tv_desc))
    }

    @Test
    fun exchangingAPacketPaysForItAndShowsInItsRecords() {
        // Coin 1 gets 100.0; after the exchange 80.0 remains, so Packet 2 costs 20, which its
        // record row shows as 20.00.
        server.credit(mobile, 1, 100.0)
        val my = openMyPackets()
        my.findViewById<View>(R.id.tv_to_exchange).performClick()
        val catalogue = list(started(DataPacketCategoryActivity::class.java))
        row(catalogue.recyclerView, 1).findViewById<View>(R.id.btn_exchange).performClick()
        val exchange = started(DataPacketExchangeActivity::class.java)
        assertEquals("Packet 2", exchange.binding.tvPacketName.text.toString())
        exchange.binding.btnExchangeByGm.performClick()
        // Paying with coin first raises a TipDialog, and the order goes ahead only once its
        // confirm button is tapped.
        waitFor { exchange.supportFragmentManager.fragments.any { it is TipDialog } }
        exchange.supportFragmentManager.fragments.filterIsInstance<TipDialog>().first().binding.tvSure.performClick()
        // The screen finishes only after a successful exchange, so the balance and the toast are
        // checked after that.
        waitFor { exchange.isFinishing }
        assertEquals(80.0, server.balanceOf(mobile, 1), 0.001)
        assertEquals(exchange.getString(R.string.exchange_success), TaskTestSupport.toast())

        exchange.findViewById<View>(R.id.tv_exchange_record).performClick()
        val records = list(started(DataPacketRecordActivity::class.java))
        assertEquals(exchange.getString(R.string.add_activity, "20.00"), text(row(records.recyclerView, 0), R.id.tv_activity))
    }

    @Test
    fun myPacketsCountTodaysTasksPerPacketAndOpenTheirRecords() {
        server.credit(mobile, 1, 100.0)
        // The order is placed straight through the API with the login token, skipping the screens,
        // so the my-packets list already has something to count.
        call(server, "/api/packet-orders", """{"packet_id":2,"coin_id":1}""", token)
        val my = list(openMyPackets())
        // Row index 1 is the ordered packet 2; its count is polled until it reads one task for
        // today.
        waitFor { text(row(my.recyclerView, 1), R.id.tv_task_number) == my.getString(R.string.today_task_num_stub, 1) }
        row(my.recyclerView, 1).performClick()
        val records = list(started(DataPacketRecordActivity::class.java))
        // Exactly one record is expected, namely the order placed above.
        assertEquals(1, records.adapter.data.size)
    }
}
