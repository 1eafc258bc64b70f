/*
 * One Robolectric test signs a user in on the shared TestServer and opens the Mine tab. It waits
 * for NovelSdk to be configured for that user, opens the reader from the cooperation list, and
 * checks that a reported reading reward raises the user's balance. SdkHosts.beforeAppStart runs
 * once before the class and again after each test, along with logout, so every test starts with
 * the same hosts and no session.
 */
package app.novel

import android.os.Looper
import android.view.View
import com.beiyinapp.novelsdk.BYConfig
import com.mob.novelsdk.NovelFragment
import com.norvivel.zysx.core.TestServer
import com.norvivel.zysx.ui.novel.NovelActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import common.Prefs
import gamesdk.SdkHosts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NovelSdkTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = SdkHosts.beforeAppStart()
    }

    @After
    fun end() {
        UserSession.logout()
        SdkHosts.beforeAppStart()
    }

    /** J14: the novel reader from the Mine tab's cooperation item 1, on the params App's start fetched; a reading reward is claimed. */
    @Test
    fun readerOpensFromTheMineTabAndItsRewardIsClaimed() {
        val server = TestServer.server
        val mobile = "13900001401"
        TaskTestSupport.login(server, mobile)
        val mine = TaskTestSupport.mine()
        // The wait ends once the SDK's userToken equals the server's id for this mobile and
        // configState has reached 2.
        TaskTestSupport.waitFor { NovelSdk.getInstance().config.userToken == server.user(mobile)!!.id && NovelSdk.getInstance().configState == 2 }
        assertTrue(BYConfig.isInitialized())
        // The fetched params are cached under a key built from the app id and "1.0.1(2)". The
        // check only needs that cached value to contain "by1".
        assertTrue(Prefs.getString(TaskTestSupport.app, "NovelParams-${SdkHosts.APP_ID}-1.0.1(2)", "")!!.contains("by1"))

        TaskTestSupport.row(mine.binding.recyclerViewCooperation, 1).performClick()
        val novel = TaskTestSupport.started(NovelActivity::class.java)
        val fragment = novel.supportFragmentManager.fragments.filterIsInstance<NovelFragment>().first()
        assertNotNull(fragment.readerView)
        assertEquals(View.GONE, fragment.errorView.visibility)

        // A minute of reading, then the reader reports its reward.
        Thread.sleep(1100)
        // The 1100 ms sleep lets real time pass. idleFor then advances the main looper's clock by
        // 60 s, so callbacks posted for that span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // The wait below ends only when the user's reward coin balance on the server equals the
        // task reward.
        BYConfig.notifyReward(60, 1)
        TaskTestSupport.waitFor { server.balanceOf(mobile, server.rewardCoin) == server.taskReward }
    }
}
