/*
 * Tests the points tab of MainActivity: the task rows and their counts, watching a rewarded ad,
 * the row buttons that switch tabs or start the novel screen, and claiming rewards from task
 * records. Each test instance builds a server and logs in at construction, and stop resets
 * KsAdSDK.fill and shuts the server. openPoints selects tab 3 and waits on the clock until the ad
 * row has a title, so tests read rows only after they load. Rewards are claimed in
 * TaskRecordActivity's list and show up as a balance of coin 4.
 */
package com.norvivel.zysx.ui.point

import com.norvivel.zysx.ui.task.TaskTestSupport.waitClock
import android.os.Looper
import android.widget.TextView
import com.kwad.sdk.api.KsAdSDK
import com.mob.adsdk.AdManager
import com.mob.adsdk.AdsTestAccess
import com.norvivel.zysx.core.RoutingTest
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.point.record.TaskRecordActivity
import com.norvivel.zysx.ui.point.record.TaskRecordFeedsFragment
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.app
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.row
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PointFragmentTest {
    private val server = TaskTestSupport.server()
    private val mobile = "13800000017"
    private val token = login(server, mobile)
    private lateinit var main: MainActivity

    @After
    fun stop() {
        // fill is set through the type rather than an instance, so a value left by one test would
        // reach the next unless it is reset here.
        KsAdSDK.fill = false
        TaskTestSupport.stop(server)
    }

    /** Logged in, MainActivity's points tab (3) with its rows loaded. */
    private fun openPoints(): PointFragment {
        main = TaskTestSupport.main()
        // Index 3 is the points tab, and the non-null assertion fails if the tab layout has fewer
        // tabs.
        main.binding.tabLayout.getTabAt(3)!!.select()
        val points = main.supportFragmentManager.fragments.filterIsInstance<PointFragment>().first()
        // waitClock advances the clock while polling, and the ad title is filled in once the task
        // counts arrive.
        waitClock { points.binding.layoutAd.tvTitle.text.isNotEmpty() }
        return points
    }

    @Test
    fun rowsShowTheRemainingTasks() {
        val points = openPoints()
        // Each row shows tasks done against the daily limit, 0 of 5 before any task, and the video
        // row shows a reward of 1.00 per time.
        assertEquals(main.getString(R.string.ad_browse_stub, 0, 5), points.binding.layoutAd.tvTitle.text.toString())
        assertEquals(main.getString(R.string.novel_reading_stub, 0, 5), points.binding.layoutNovel.tvTitle.text.toString())
        assertEquals(main.getString(R.string.add_gcoin_per_time, "1.00"), points.binding.layoutVideo.tvDesc.text.toString())
        assertEquals(main.getString(R.string.start_browser), points.binding.layoutArticle.btn.text.toString())
    }

    @Test
    fun watchingAnAdRecordsTheTask() {
        TaskTestSupport.rewardVideos("rv2", "ks:202")
        val points = openPoints()
        points.binding.layoutAd.btn.performClick()
        // The task counts whole seconds of watching; the stand-in ad ends as soon as it is let run.
        Thread.sleep(1100)
        waitClock { points.binding.layoutAd.tvTitle.text.toString() == main.getString(R.string.ad_browse_stub, 1, 5) }
    }

    @Test
    fun rowButtonsGoToTheVideoNewsAndNovel() {
        val points = openPoints()
        points.binding.layoutVideo.btn.performClick()
        // The video button moves the pager to page 2 and the article button to page 1, while the
        // novel button starts an activity checked by class name.
        assertEquals(2, main.binding.viewPager2.currentItem)
        points.binding.layoutArticle.btn.performClick()
        assertEquals(1, main.binding.viewPager2.currentItem)
        points.binding.layoutNovel.btn.performClick()
        assertEquals("com.norvivel.zysx.ui.novel.NovelActivity", RoutingTest.nextStarted(app))
    }

    @Test
    fun aFinishedKindOpensItsRecordsWhereTheRewardIsClaimedOnce() {
        // A daily limit of 1 lets a single record finish the kind, so the row offers the reward
        // instead of starting.
        server.taskDailyLimit = 1
        // A record posted straight to the API with the token completes today's video task.
        TaskTestSupport.call(server, "/api/tasks/short-video-records", """{"start":1,"end":2,"token":"t"}""", token)
        val points = openPoints()
        assertEquals(main.getString(R.string.get_reward), points.binding.layoutVideo.btn.text.toString())
        points.binding.layoutVideo.btn.performClick()
        val records = started(TaskRecordActivity::class.java)
        // The record list is searched among both the activity's fragments and their child
        // fragments.
        val list = records.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<TaskRecordFeedsFragment>().first()
        waitClock { list.adapter.data.isNotEmpty() }
        row(list.recyclerView, 0).findViewById<TextView>(R.id.btn_get).performClick()
        waitClock { row(list.recyclerView, 0).findViewById<TextView>(R.id.btn_get).text.toString() == records.getString(R.string.received) }
        // Claiming pays 1.0 of coin 4, the 1.00 per time shown on the video row.
        assertEquals(1.0, server.balanceOf(mobile, 4), 0.001)
    }

    @Test
    fun aNovelRecordLeftUnclaimedIsClaimedFromItsRecords() {
        server.taskDailyLimit = 1
        // A short-story record completes the novel task the same way, and opening the novel row
        // then leads to its records.
        TaskTestSupport.call(server, "/api/tasks/short-story-records", """{"start":1,"end":2,"token":"t"}""", token)
        val points = openPoints()
        points.binding.layoutNovel.btn.performClick()
        val records = started(TaskRecordActivity::class.java)
        val list = records.supportFragmentManager.fragments.filterIsInstance<TaskRecordFeedsFragment>().first()
        waitClock { list.adapter.data.isNotEmpty() }
        row(list.recyclerView, 0).findViewById<TextView>(R.id.btn_get).performClick()
        waitClock { row(list.recyclerView, 0).findViewById<TextView>(R.id.btn_get).text.toString() == records.getString(R.string.received) }
        assertEquals(1.0, server.balanceOf(mobile, 4), 0.001)
    }
}
