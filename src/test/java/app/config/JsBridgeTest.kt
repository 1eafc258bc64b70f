package app.config

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import callback.DualCallback
import com.google.gson.Gson
import com.kwad.sdk.api.KsAdSDK
import com.mob.adsdk.AdManager
import app.model.AdConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SdkConfig
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    @Test
    fun pageRewardVideoGoesThroughTheMediationAndEachEventBackToTheScript() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bridge = JsBridge(WebView(activity))
        val events = mutableListOf<String>()
        val callback = object : DualCallback<JSONObject> {
            override fun onSuccess(data: JSONObject) { events += "ok " + data.length() }
            override fun onFailure(data: JSONObject) { events += "fail " + data.length() }
        }
        // The id key is the literal the page sends (hidden strings stay as written).
        val ask = JSONObject().put(")05*U:", "rv1")
        if (!AdManager.getInstance().isInitialized) {
            bridge.showRewardVideoAd(ask, callback)
            assertEquals(listOf("fail 3"), events)
            events.clear()
            val config = Gson().fromJson("""{"vendors":{"ks":{"appId":"k1"}},"units":{"rv1":{"type":"reward","vendors":[{"vendor":"ks","unitId":"201","weight":1}]}}}""", AdConfig::class.java)
            ConfigManager.getInstance().writeConfig(activity, "app1", "", config)
            AdManager.getInstance().initialize(activity, SdkConfig("app1", "key1", "", false, false), null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        KsAdSDK.fill = true
        bridge.showRewardVideoAd(ask, callback)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KsAdSDK.playMillis + 3100))
        // load, cached, show, complete, reward go on; close ends the call.
        assertEquals(listOf("ok 2", "ok 2", "ok 2", "ok 2", "ok 2", "fail 2"), events)
    }
}
