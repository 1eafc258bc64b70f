package com.norvivel.zysx.ui.task

import com.norvivel.zysx.ui.task.TaskTestSupport.waitClock
import android.os.Looper
import com.kwad.sdk.api.KsAdSDK
import com.mob.adsdk.AdManager
import com.mob.adsdk.AdsTestAccess
import com.norvivel.zysx.ui.task.TaskTestSupport.call
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.norvivel.zysx.ui.task.TaskTestSupport.tapMineService
import com.norvivel.zysx.ui.packet.category.DataPacketCategoryActivity
import com.norvivel.zysx.ui.task.today.TodayTaskFragment
import com.norvivel.zysx.ui.web.JsBridge
import com.norvivel.zysx.ui.web.WebVerifyActivity
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TaskCenterTest {
    private val server = TaskTestSupport.server()
    private val mobile = "13800000007"
    /**
     * This is kept only so `stop` can unregister the screen from the event bus.
     */
    private var center: TaskCenterActivity? = null

    @Before
    fun user() {
        val token = login(server, mobile)
        // Coin 1 is credited before the order that pays with coin_id 1.
        server.credit(mobile, 1, 100.0)
        call(server, "/api/packet-orders", """{"packet_id":2,"coin_id":1}""", token)
    }

    @After
    fun stop() {
        KsAdSDK.fill = false
        // As its onDestroy would: an earlier test's screen must not answer this one's events.
        center?.let { com.norvivel.app.utils.EventBusUtils.unregister(it) }
        TaskTestSupport.stop(server)
    }

    /** Mine -> task centre, as the app reaches it, once it shows today's [total] tasks. */
    private fun openTaskCenter(total: Int = 3): TaskCenterActivity {
        // Service item 3 on the Mine tab is the task centre.
        tapMineService(3)
        val center = started(TaskCenterActivity::class.java)
        this.center = center
        // `waitClock` advances the looper clock, which the ad playback and cooldowns count on. The
        // default of 3 must match the server's daily total; tests that change it pass the new
        // value.
        waitClock { center.binding.tvTaskProgress.text.toString() == "0/$total" }
        return center
    }

    /**
     * The placement is always rv1; only the vendor serving it changes between tests.
     */
    private fun rewardVideos(vendor: String) = TaskTestSupport.rewardVideos("rv1", vendor)

    @Test
    fun overviewShowsTodaysTaskAndThePacketTiles() {
        val center = openTaskCenter()
        assertEquals(center.getString(R.string.to_finish), center.binding.btnDoTask.text.toString())
        assertEquals(center.getString(R.string.status_unfinish), center.binding.tvTaskState.text.toString())
        val today = center.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TodayTaskFragment>().first()
        // The single packet order from `user` shows as a count of 1 on the second tile, and every
        // other tile stays 0.
        waitClock { today.adapter.data[1].count == 1 }
        assertEquals(listOf(0, 1, 0, 0, 0, 0, 0, 0, 0), today.adapter.data.map { it.count })
    }

    @Test
    fun aRewardVideoAdvancesTodaysTask() {
        rewardVideos("ks:201")
        val center = openTaskCenter()
        center.binding.btnDoTask.performClick()
        waitClock { center.binding.tvTaskProgress.text.toString() == "1/3" }
        // The ring is a third full.
        assertEquals(1 / 3f, center.binding.donutProgress.run { getProgress() / max }, 0.01f)
    }

    @Test
    fun theLastTaskOfTheDayShowsItDone() {
        rewardVideos("ks:201")
        server.todayTaskTotal = 1
        // Passing 1 here makes `openTaskCenter` wait for "0/1" instead of "0/3".
        val center = openTaskCenter(1)
        center.binding.btnDoTask.performClick()
        waitClock { center.binding.tvTaskState.text.toString() == center.getString(R.string.has_done) }
        assertEquals(center.getString(R.string.has_done), center.binding.btnDoTask.text.toString())
        // Once the last task is done, the button is also disabled.
        assertEquals(false, center.binding.btnDoTask.isEnabled)
    }

    @Test
    fun aRefusedApplyLeavesTheButtonReady() {
        val center = openTaskCenter()
        server.todayTaskTotal = 0 // the operator ends today's tasks while the screen is open
        center.binding.btnDoTask.performClick()
        // The toast carries the server's refusal; after it, the button has to return to to_finish
        // and stay enabled.
        waitClock { TaskTestSupport.toast()?.startsWith("today's task is finished") == true }
        waitClock { center.binding.btnDoTask.text.toString() == center.getString(R.string.to_finish) }
        assertEquals(true, center.binding.btnDoTask.isEnabled)
    }

    @Test
    fun theWebCaptchaLetsTheTaskGoOn() {
        rewardVideos("ks:201")
        server.requireTaskCaptcha = true
        val center = openTaskCenter()
        center.binding.btnDoTask.performClick()
        val verify = started(WebVerifyActivity::class.java)
        // The JSON is passed to the bridge the way the captcha page would, with ret 0, a ticket
        // and a randstr, and the task then goes on.
        JsBridge(verify.webFragment).verify("""{"ret":0,"ticket":"t1","randstr":"r1"}""")
        waitClock { center.binding.tvTaskProgress.text.toString() == "1/3" }
    }

    @Test
    fun aMalformedCaptchaResultClosesTheCaptcha() {
        // No reward video is set up here; the malformed answer has to end the flow before any ad
        // is needed.
        server.requireTaskCaptcha = true
        val center = openTaskCenter()
        center.binding.btnDoTask.performClick()
        val verify = started(WebVerifyActivity::class.java)
        JsBridge(verify.webFragment).verify("not json")
        // A single idle is enough, because closing the captcha needs no clock time.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(verify.isFinishing)
        assertEquals("0/3", center.binding.tvTaskProgress.text.toString())
    }

    @Test
    fun aRefreshWithNoPacketsLeftSendsTheButtonToThePacketCategory() {
        val center = openTaskCenter()
        server.todayTaskTotal = 0 // the next load has no packets to work and no records
        // `autoRefresh` returns true when a refresh has actually started.
        assertTrue(center.binding.refreshLayout.autoRefresh())
        waitClock { center.binding.btnDoTask.text.toString() == center.getString(R.string.to_exchange) }
        center.binding.btnDoTask.performClick()
        started(DataPacketCategoryActivity::class.java)
    }

    @Test
    fun anAdErrorPlaysTheLocalVideoWhichFinishesTheTask() {
        rewardVideos("gdt:201") // no adapter for gdt: the mediation answers -10013
        // Each local video reports a 500 ms duration, so it ends after about five of `waitClock`'s
        // 100 ms clock steps.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(500, 0) }
        val center = openTaskCenter()
        center.binding.btnDoTask.performClick()
        val video = started(LocalRewardVideoActivity::class.java)
        waitClock { video.isFinishing }
        waitClock { center.binding.tvTaskProgress.text.toString() == "1/3" }
    }
}
