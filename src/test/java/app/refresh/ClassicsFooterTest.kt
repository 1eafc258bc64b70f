package app.refresh

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shop.kt.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassicsFooterTest {

    /** J13: the footer's title follows the load state, and no-more-data freezes it on "nothing". */
    @Test
    fun titleFollowsStatesUntilNoMoreData() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val layout = SmartRefreshLayout(context)
        val footer = ClassicsFooter(context, null)
        layout.setRefreshFooter(footer)
        val title = footer.findViewById<TextView>(R.id.srl_classics_title)

        footer.onStateChanged(layout, RefreshState.None, RefreshState.Loading)
        assertEquals(context.getString(R.string.kt_srl_footer_loading), title.text)
        footer.onStateChanged(layout, RefreshState.Loading, RefreshState.ReleaseToLoad)
        assertEquals(context.getString(R.string.kt_srl_footer_release), title.text)

        layout.setNoMoreData(true)
        assertEquals(context.getString(R.string.kt_srl_footer_nothing), title.text)
        footer.onStateChanged(layout, RefreshState.None, RefreshState.Loading)
        assertEquals(context.getString(R.string.kt_srl_footer_nothing), title.text)
    }
}
