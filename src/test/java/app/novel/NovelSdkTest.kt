package app.novel

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.beiyinapp.novelsdk.BYConfig
import com.mob.novelsdk.NovelFragment
import common.Prefs
import gamesdk.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NovelSdkTest {

    @Test
    fun readerOpensOnFetchedParamsAndHandsOnItsRewards() {
        LocalServer(mapOf(
            "/config/n1/getConfigs/cache" to """{"errCode":0,"data":{"610500":[{"paramValue":{"appId":"by1"}}]}}""",
            "/data-report/reportData/upload" to """{"errCode":0}"""
        )).use { server ->
            val app = ApplicationProvider.getApplicationContext<Application>()
            val sdk = NovelSdk()
            NovelSdk.InstanceHolder.INSTANCE = sdk
            var ready = false
            sdk.initialize(app, NovelConfig.ConfigBuilder().setAppKey("n1").setUserToken("t1").build(), object : NovelSdk.InitCallback {
                override fun onSuccess() { ready = true }
                override fun onFailure() {}
            })
            server.await { ready }
            assertEquals(2, sdk.configState)
            assertTrue(BYConfig.isInitialized())
            assertTrue(Prefs.getString(app, "NovelParams-n1-1.0.1(2)", "")!!.contains("by1"))

            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = NovelFragment.newInstance()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            assertNotNull(fragment.readerView)
            assertEquals(View.GONE, fragment.errorView.visibility)
            var rewarded = 0L
            fragment.setRewardListener { seconds, _ -> rewarded = seconds }
            BYConfig.notifyReward(60, 1)
            assertEquals(60L, rewarded)
        }
    }
}
