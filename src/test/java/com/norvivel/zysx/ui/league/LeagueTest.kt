/*
 * Each test logs the fixed mobile in on a fresh server at construction and stops that server
 * afterwards. Each then reaches a league screen the way the app does and reads values from the
 * first row of its feed list. The first test checks that two users invited by that mobile appear
 * as fans, and that typing part of a phone number filters them. The second credits coin 1 and
 * checks the formatted balance on the assets screen.
 */
package com.norvivel.zysx.ui.league

import android.view.View
import android.widget.TextView
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.ui.league.fans.LeagueActivity
import com.norvivel.zysx.ui.league.point.LeaguePointActivity
import com.norvivel.zysx.ui.person.PersonCenterActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.row
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import com.norvivel.zysx.ui.web.JsBridge
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeagueTest {
    private val server = TaskTestSupport.server()
    private val mobile = "13800000037"

    /**
     * JUnit builds a new instance for each test method, so each test starts logged in on its own
     * server.
     */
    init {
        login(server, mobile)
    }

    @After
    fun stop() = TaskTestSupport.stop(server)

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun leagueShowsTheTotalsAndFiltersTheFansByPhone() {
        server.addUser("13900000001", "p", inviter = mobile)
        server.addUser("13900000002", "p", inviter = mobile)
        TaskTestSupport.main()
        // The screen is opened by route rather than built directly, so started() receives the
        // intent the router actually produced.
        JsBridge.openUri("/app/league") // its route, as a web page opens it
        val league = started(LeagueActivity::class.java)
        val fans = league.supportFragmentManager.fragments.filterIsInstance<FeedsFragment<*, *>>().first()
        // Both the fan list and the total counter fill in asynchronously, so the test waits until
        // the list holds 2 fans and the total reads "2".
        waitFor { fans.adapter.data.size == 2 && league.binding.tvTotalFans.text.toString() == "2" }
        // "0002" matches only the second fan's number, so one row should remain; the next
        // assertion does not wait, so the filter is expected to apply as soon as the text changes.
        league.binding.etPhoneNum.setText("0002")
        assertEquals(1, fans.adapter.data.size)
        assertEquals("13900000002", text(row(fans.recyclerView, 0), R.id.tv_phone))
    }

    @Test
    fun myAssetsListTheCoinsWithTheirBalances() {
        server.credit(mobile, 1, 12.5)
        TaskTestSupport.mine().binding.ivHeader.performClick()
        started(PersonCenterActivity::class.java).binding.tvPoint.performClick()
        val assets = started(LeaguePointActivity::class.java)
        val coins = assets.supportFragmentManager.fragments.filterIsInstance<FeedsFragment<*, *>>().first()
        waitFor { coins.adapter.data.isNotEmpty() }
        // The credited 12.5 is expected to appear with four decimals, as "12.5000", inside the
        // available_point_stub string.
        assertEquals(assets.getString(R.string.available_point_stub, "12.5000"), text(row(coins.recyclerView, 0), R.id.tv_available_point))
    }
}
