package com.norvivel.zysx.ui.video

import android.view.View
import com.kwad.sdk.api.KsAdSDK
import com.mob.adsdk.AdManager
import com.mob.adsdk.AdsTestAccess
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.ui.task.TaskTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/** The ring's animator reads the time in its own package: instrumented, it reads the main looper's clock, which the videos play on. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.norvivel.zysx.sdk", "com.norvivel.zysx.ui.video"])
class VideoFragmentTest {
    private val playMillis = KsAdSDK.playMillis

    @After
    fun end() {
        KsAdSDK.fill = false
        KsAdSDK.playMillis = playMillis
        UserSession.logout()
    }

    /**
     * J40: the video tab plays the mediation's draw videos (df1; its strategy host is out of reach,
     * so the strategy comes from its cache), each for [millis], with [mobile] logged in.
     */
    private fun videoTab(millis: Long, mobile: String): VideoFragment {
        KsAdSDK.fill = true
        KsAdSDK.playMillis = millis
        val ads = AdManager.getInstance()
        TaskTestSupport.waitFor { ads.initState != 1 }
        ads.initState = 0
        ads.adapters.clear()
        AdsTestAccess.start(ads, "\"df1\":" + AdsTestAccess.unit("content", "ks:301"))
        TaskTestSupport.login(TestServer.server, mobile)

        val main = TaskTestSupport.main()
        main.binding.tabLayout.getTabAt(2)!!.select()
        val video = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().first()
        TaskTestSupport.waitFor { video.currentId.isNotEmpty() }
        return video
    }

    /** Its playing time fills the reward ring while tasks remain. */
    @Test
    fun videoTabCountsWatchedVideoTowardsTheReward() {
        val video = videoTab(120000, "13900004001")
        // The ring counts the video's playing time: a third of it per 15 s video.
        TaskTestSupport.waitFor { video.binding.countdown.progress >= 2 }
        assertEquals(View.VISIBLE, video.binding.countdown.visibility)
        assertTrue(video.videoTimeMap[video.currentId]!! < VideoFragment.DURATION_VIDEO)
    }

    /** The videos play in turn, each counting up to 15 s, till the ring is full; its claim pays the short-video task. */
    @Test
    fun videosInTurnFillTheRingAndItsClaimPays() {
        val mobile = "13900004002"
        val video = videoTab(16000, mobile)
        TaskTestSupport.waitFor(30000) { video.videoRewardState == VideoFragment.STATE_TO_REWARD }
        assertTrue(video.currentId.toInt() > 3)
        // The finish call's answer (the record's id, which the claim sends) has reached the tab once its requests are done.
        com.norvivel.zysx.ui.mine.WalletTestSupport.settle()
        assertTrue(TaskTestSupport.call(TestServer.server, "/api/tasks/records?task_type=3", null, UserSession.getToken()).contains("\"status\":2"))
        video.binding.countdown.performClick()
        TaskTestSupport.waitFor { TestServer.server.balanceOf(mobile, TestServer.server.rewardCoin) == TestServer.server.taskReward }
    }
}
