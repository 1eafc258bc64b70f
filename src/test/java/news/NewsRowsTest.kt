package news

import android.view.View
import android.widget.TextView
import app.list.ListItem
import com.mob.newssdk.R
import com.mob.newssdk.adapter.NewsListAdapter
import news.media.VideoItem
import news.model.ItemEvent
import news.picture.PictureNewsItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: each row type of the feed binds its item. */
@RunWith(RobolectricTestRunner::class)
class NewsRowsTest {

    @Test
    fun rowsShowCountsDurationsImagesAndTags() {
        val env = NewsTestSupport()
        val video = VideoItem().apply { title = "v"; image = "http://img/v.png"; playCount = 25000; duration = 75 }
        val picture = PictureNewsItem().apply { title = "p"; imageUrl = "http://img/p.png"; pictureCount = 5 }
        val three = ItemEvent().apply { title = "t"; imageUrls = listOf("http://img/1", "http://img/2", "http://img/3") }
        val single = ItemEvent().apply { title = "s"; imageUrl = "http://img/s.png"; type = 20 }
        val empty = object : ListItem { override fun getType() = 0 }
        val adapter = NewsListAdapter("推荐").apply { setItems(listOf(video, picture, three, single, empty)) }

        assertEquals("2.5W | 01:15", env.row(adapter, 0).findViewById<TextView>(R.id.video_duration).text.toString())
        assertEquals("5图", env.row(adapter, 1).findViewById<TextView>(R.id.picture_number).text.toString())
        assertEquals(View.VISIBLE, env.row(adapter, 2).findViewById<View>(R.id.imgLine).visibility)
        val row = env.row(adapter, 3)
        assertEquals("s", row.findViewById<TextView>(R.id.news_title).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.video_tag).visibility)
        assertEquals(View.VISIBLE, env.row(adapter, 4).findViewById<View>(R.id.root_empty_cardview).visibility)
    }
}
