package news

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.mob.newssdk.R
import com.mob.newssdk.adapter.NewsListAdapter
import news.data.NewsData
import news.holders.LargeImageDownloadHolder
import news.holders.SmallImageDownloadHolder
import news.holders.ThreeImageDownloadHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.time.Duration

/** J3: an ad card with an app to download gets a download button: download, install, then open. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NewsDownloadRowsTest.Downloads::class])
class NewsDownloadRowsTest {

    /** The download manager's row for the download, as the test sets it (Robolectric's own cursor takes no observers). */
    @Implements(DownloadManager::class)
    class Downloads : ShadowDownloadManager() {
        @Implementation
        public override fun query(query: DownloadManager.Query): Cursor =
            MatrixCursor(arrayOf(DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_LOCAL_URI,
                DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)).apply { row?.let { addRow(it) } }

        companion object {
            var row: Array<Any?>? = null
        }
    }

    @Before
    @After
    fun clearDownloadSteps() {
        y9.Callback.EVENTS.clear()
        Downloads.row = null
    }

    @Test
    fun downloadRowDownloadsInstallsThenOpensItsApp() {
        val env = NewsTestSupport()
        val pkg = "com.example.news.game"
        val small = NewsData().apply { id = "d1"; title = "small"; type = "small"; imageUrls = arrayOf("http://img/1")
            downloadUrl = "http://127.0.0.1/game.apk"; packageName = pkg }
        val large = NewsData().apply { id = "d2"; title = "large"; type = "large"; downloadUrl = "http://127.0.0.1/other.apk" }
        val three = NewsData().apply { id = "d3"; title = "three"; imageUrls = arrayOf("http://img/1", "http://img/2", "http://img/3")
            downloadUrl = "http://127.0.0.1/three.apk" }
        val plain = NewsData().apply { id = "d4"; title = "plain"; type = "small" }
        val adapter = NewsListAdapter("推荐").apply { setItems(listOf(small, large, three, plain)) }
        assertEquals(SmallImageDownloadHolder::class.java, adapter.onCreateViewHolder(env.content, adapter.getItemViewType(0)).javaClass)
        assertEquals(LargeImageDownloadHolder::class.java, adapter.onCreateViewHolder(env.content, adapter.getItemViewType(1)).javaClass)
        assertEquals(ThreeImageDownloadHolder::class.java, adapter.onCreateViewHolder(env.content, adapter.getItemViewType(2)).javaClass)
        assertEquals(NewsListAdapter.AD_SMALL, adapter.getItemViewType(3))

        val button = env.row(adapter, 0).findViewById<TextView>(R.id.downloadBtn)
        assertEquals(env.activity.getString(R.string.news_ad_download_default), button.text.toString())
        button.performClick()
        assertEquals(env.activity.getString(R.string.news_ad_downloading), button.text.toString())
        val downloads = shadowOf(env.activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = (0L..1L).mapNotNull { downloads.getRequest(it) }.single()
        assertEquals(Uri.parse(small.downloadUrl), shadowOf(request).uri)

        val apk = File(env.activity.cacheDir, "game.apk").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        Downloads.row = arrayOf(DownloadManager.STATUS_SUCCESSFUL, Uri.fromFile(apk).toString(), 3, 3)
        env.activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(env.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals(Uri.fromFile(apk), install.data)
        assertEquals(env.activity.getString(R.string.news_ad_download_installing), button.text.toString())

        val pm = shadowOf(env.activity.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg })
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(env.activity.getString(R.string.news_ad_download_open), button.text.toString())

        button.performClick()
        assertEquals(pkg, shadowOf(env.activity).nextStartedActivity.component!!.packageName)
        assertEquals(listOf("app_download_click $pkg", "app_download_start $pkg", "app_download_success $pkg", "app_download_click $pkg"),
            y9.Callback.EVENTS)
    }
}
