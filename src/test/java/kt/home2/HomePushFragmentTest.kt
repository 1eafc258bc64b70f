package kt.home2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.cloud.config.CloudConfigLoader
import com.google.gson.JsonParser
import com.shop.kt.R
import kt.sdk.ShopTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class HomePushFragmentTest {
    private lateinit var server: ShopServer

    @After
    fun stop() = server.stop()

    private fun item(id: Int) = """{"dataId":"d$id","image":"","sort":${5 - id},"title":"t$id","url":"https://app.shop-sdk.example/p$id"}"""

    /** J1 + J2: channel tabs sorted with the first highlighted, a tap moves the highlight; enabled modules only, A's slots tap through. */
    @Test
    fun channelTabsAndFunctionModulesFromCloudConfig() {
        server = ShopTestSupport.start()
        server.configs["904200"] = JsonParser.parseString("""[{"id":"pdd","text":"PDD","sort":2},{"id":"tb","text":"TB","sort":1}]""")
        server.configs["904021"] = JsonParser.parseString(
            """[{"sort":2,"type":"home_funcation_a","enable":true},{"sort":1,"type":"home_funcation_b","enable":false}]""")
        server.configs["500004"] = JsonParser.parseString("[" + (1..4).joinToString(",") { item(it) } + "]")
        var loaded = false
        CloudConfigLoader(ShopTestSupport.app()).loadAll { loaded = true }
        ShopTestSupport.waitFor { loaded }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomePushFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShopTestSupport.waitFor { fragment.functionAView != null }

        val tabs = fragment.tabContainer
        assertEquals(2, tabs.childCount)
        val first = tabs.getChildAt(0)
        assertEquals("TB", first.findViewById<TextView>(R.id.tv_tab).text)
        assertEquals(Color.parseColor("#FF6900"), first.findViewById<TextView>(R.id.tv_tab).currentTextColor)
        assertEquals(Color.TRANSPARENT, (tabs.getChildAt(1).findViewById<View>(R.id.layout_tab).background as ColorDrawable).color)
        tabs.getChildAt(1).performClick()
        assertEquals(Color.parseColor("#FF6900"), tabs.getChildAt(1).findViewById<TextView>(R.id.tv_tab).currentTextColor)
        assertEquals(activity.getColor(R.color.kt_22), first.findViewById<TextView>(R.id.tv_tab).currentTextColor)

        assertEquals(1, fragment.functionContainer.childCount)
        assertNull(fragment.functionBView)
        fragment.functionAView.findViewById<ImageView>(R.id.iv_function_a_1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("https://app.shop-sdk.example/p4", started.getStringExtra("url"))
        ShopTestSupport.waitFor { server.reports.any { it.toString().contains("homeFunction.a.0.d4") } }
    }
}
