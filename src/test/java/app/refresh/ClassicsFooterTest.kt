package app.refresh

import android.os.Looper
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.cloud.config.CloudConfigManager
import com.google.gson.JsonParser
import com.norvivel.zysx.core.routerOn
import com.norvivel.zysx.ui.main.MainActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shop.kt.R
import kt.sdk.ShopTestSupport
import kt.sdk.ShopTestSupport.app
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClassicsFooterTest {
    private val shop = ShopTestSupport.mounted()

    @After
    fun stop() {
        ShopTestSupport.stopApp()
        shop.configs.clear()
        CloudConfigManager.cache.clear()
    }

    /** J13: the shop tab's list (from the app's start) loads more with this footer: its title follows the load, and no-more-data freezes it on "nothing". */
    @Test
    fun theShopListLoadsMoreWithThisFooterUntilNoMoreData() {
        shop.configs["904200"] = JsonParser.parseString("""[{"id":"tb","text":"TB","sort":1,"list":[{"name":"T all","type":"tb"}]}]""")
        CloudConfigManager.cache.clear()
        routerOn(app())
        val layout = ShopTestSupport.home(ShopTestSupport.open(MainActivity::class.java, null)).refreshLayout
        val title = (layout.refreshFooter as ClassicsFooter).findViewById<TextView>(R.id.srl_classics_title)

        val titles = mutableListOf<String>()
        title.doAfterTextChanged { titles += it.toString() }
        layout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idle()
        // pulled up, it shows the load (which the layout ends at once: the home's feed is one page)
        assertTrue(titles.toString(), app().getString(R.string.kt_srl_footer_loading) in titles)

        layout.finishLoadMoreWithNoMoreData()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // closed again (None, which otherwise turns the title back to "pull up"), it keeps "nothing"
        assertEquals(RefreshState.None, layout.state)
        assertEquals(app().getString(R.string.kt_srl_footer_nothing), title.text.toString())
    }
}
