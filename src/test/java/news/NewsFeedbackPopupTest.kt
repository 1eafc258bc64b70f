package news

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.mob.newssdk.R
import com.mob.newssdk.adapter.NewsListAdapter
import news.data.NewsData
import news.model.ItemEvent
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J9 and J10: the news dislike popup and the ad negative-feedback popup. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedbackPopupTest {

    private fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun dislikingNewsReportsTheReasonAndDropsTheRow() {
        val env = NewsTestSupport()
        val item = ItemEvent().apply { id = "n1"; title = "news"; source = "新华社" }
        val adapter = NewsListAdapter("推荐").apply { setItems(listOf(item)) }
        env.row(adapter, 0).findViewById<View>(R.id.news_dislike).performClick()

        val popup = latestPopup()
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<CheckedTextView>(R.id.reason1).performClick()
        // The last slot offers to block the source.
        assertEquals("屏蔽：新华社", popup.contentView.findViewById<CheckedTextView>(R.id.reason5).text.toString())
        popup.contentView.findViewById<View>(R.id.btnOK).performClick()

        assertFalse(popup.isShowing)
        assertEquals(0, adapter.itemCount)
        val report = env.posted("/news/feedback").single()
        assertEquals("n1", report.getString("id"))
        assertEquals("不感兴趣", JSONArray(report.getString("reasons")).getString(0))
    }

    @Test
    fun adFeedbackShowsOneMaskedPopupAndClosesTheCard() {
        val env = NewsTestSupport()
        val card = NewsData().apply { id = "a1"; title = "ad"; type = "small"; placement = "feed" }
        val adapter = NewsListAdapter("推荐").apply { setItems(listOf(card)) }
        val close = env.row(adapter, 0).findViewById<View>(R.id.news_ad_close)
        val decor = env.activity.window.decorView as ViewGroup
        val children = decor.childCount

        close.performClick()
        val popup = latestPopup()
        close.performClick()
        // The showing window is kept, so a second tap neither stacks a popup nor a mask.
        assertSame(popup, latestPopup())
        assertEquals(children + 1, decor.childCount)

        popup.contentView.findViewById<CheckedTextView>(R.id.reason2).performClick()
        popup.contentView.findViewById<View>(R.id.btnOK).performClick()
        assertFalse(popup.isShowing)
        assertEquals(children, decor.childCount)
        assertEquals(0, adapter.itemCount)
    }
}
