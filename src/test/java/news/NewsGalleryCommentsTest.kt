package news

import android.widget.TextView
import com.mob.newssdk.R
import com.mob.newssdk.core.detail.article.comment.YdCommentActivity
import com.mob.newssdk.core.detail.article.gallery.YdGalleryActivity
import com.mob.newssdk.core.newweb.LiteWebView
import news.picture.PictureNewsItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7: the gallery page shows its card's page, and its comment bar opens the comments page. */
@RunWith(RobolectricTestRunner::class)
class NewsGalleryCommentsTest {

    @Before
    @After
    fun unstartNewsAds() = NewsPortalTest().unstartAdManagers()

    @Test
    fun galleryCommentBarOpensTheCommentsPage() {
        val env = NewsTestSupport()
        ads.core.AdManager.getInstance().initialize(env.activity, ads.core.AdConfig.ConfigBuilder().setPlacementId("news").build(), null)
        val card = PictureNewsItem().apply { id = "g1"; title = "gallery"; pictureCount = 5; url = "http://news.host/news/article/g1" }
        YdGalleryActivity.start(env.activity, card)
        val gallery = Robolectric.buildActivity(YdGalleryActivity::class.java, shadowOf(env.activity).nextStartedActivity).setup().get()
        assertEquals(card.url, shadowOf(gallery.findViewById<LiteWebView>(R.id.web_container)).lastLoadedUrl)

        gallery.findViewById<android.view.View>(R.id.gallery_comment).performClick()
        val intent = shadowOf(gallery).nextStartedActivity
        assertEquals(YdCommentActivity::class.java.name, intent.component!!.className)
        assertEquals(4, intent.getIntExtra("style", 0))
        val comments = Robolectric.buildActivity(YdCommentActivity::class.java, intent).setup().get()
        assertEquals("评论", comments.findViewById<TextView>(R.id.toolbar_text).text.toString())
    }
}
