package news

import app.api.NewsRequest
import app.api.NewsResponse
import app.callback.ResultCallback
import app.loader.NewsPager
import app.source.NewsDataSource
import news.channel.NewsChannel
import news.data.NewsData
import news.media.VideoItem
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1 (data side): a channel's feed from the news host by cursor, newest first. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedPagingTest {

    @Test
    fun refreshLoadMoreAndEarlierPagesFollowTheCursor() {
        val env = NewsTestSupport()
        env.host.addChannel("tech", "科技")
        for (t in 1..5) env.host.addItem("tech", JSONObject().put("id", "n$t").put("title", "news $t").put("timestamp", 1000L + t))
        env.host.addItem("tech", JSONObject().put("id", "v").put("card", "video").put("duration", 75).put("timestamp", 1000L))
        val pager = NewsPager(NewsDataSource(NewsChannel("tech", "科技")))
        fun load(action: String, offset: Int, cursor: Long): NewsResponse {
            var page: NewsResponse? = null
            pager.load(env.activity, NewsRequest(action, "tech", 3, 0, "0", offset, cursor), object : ResultCallback<NewsResponse> {
                override fun onSuccess(result: NewsResponse) { page = result }
                override fun onError(e: Throwable) = throw e
            })
            val end = System.currentTimeMillis() + 5000
            while (page == null && System.currentTimeMillis() < end) env.posted("/none", 0)
            return page!!
        }

        assertEquals(listOf("n5", "n4", "n3"), load("refresh", 0, 0).items.map { it.id })
        val older = load("page_down", 3, 1003).items
        assertEquals(listOf("n2", "n1", "v"), older.map { it.id })
        assertTrue(older[2] is VideoItem)
        env.host.addItem("tech", JSONObject().put("id", "a").put("card", "ad").put("template", "sign_up").put("timestamp", 1006L))
        val newer = load("refresh", 6, 1005).items
        assertEquals("sign_up", (newer.single() as NewsData).type)
    }
}
