package app.refresh

import android.widget.TextView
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassicsFooterTest {
    private val shop = ShopTestSupport.mounted()

    @After
    fun stop() {
        ShopTestSupport.stopApp()
        shop.configs.clear()
        CloudConfigManager.cache.clear()
    }

    /**
     * J13: the shop tab's refresh layout (from the app's start) carries this footer (the home feed does
     * not page, so it loads no more there); its states keep their titles: a load shows "loading", and
     * no-more-data freezes it on "nothing" whatever state follows.
     */
    @Test
    fun theShopListCarriesThisFooterWhoseNoMoreDataFreezesTheTitle() {
        shop.configs["904200"] = JsonParser.parseString("""[{"id":"tb","text":"TB","sort":1,"list":[{"name":"T all","type":"tb"}]}]""")
        CloudConfigManager.cache.clear()
        routerOn(app())
        val layout = ShopTestSupport.home(ShopTestSupport.open(MainActivity::class.java, null)).refreshLayout
        val footer = layout.refreshFooter as ClassicsFooter
        val title = footer.findViewById<TextView>(R.id.srl_classics_title)

        footer.onStateChanged(layout, RefreshState.PullUpToLoad, RefreshState.Loading)
        assertEquals(app().getString(R.string.kt_srl_footer_loading), title.text.toString())
        footer.setNoMoreData(true)
        footer.onStateChanged(layout, RefreshState.Loading, RefreshState.None)
        assertEquals(0, footer.onFinish(layout, true))
        assertEquals(app().getString(R.string.kt_srl_footer_nothing), title.text.toString())
    }
}
