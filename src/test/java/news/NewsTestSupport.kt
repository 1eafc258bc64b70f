package news

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.mob.newssdk.adapter.NewsListAdapter
import common.AppContextProvider
import news.net.NewsServer
import newsserver.NewsHostStandIn
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An activity whose content holds the rows a test binds, and the news host stand-in. */
class NewsTestSupport {
    val host = NewsHostStandIn().also { NewsServer.setHost(it.url) }
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val content = FrameLayout(activity).also { activity.setContentView(it); AppContextProvider.init(activity) }

    /** Creates and binds the row of item [position], attached to the activity. */
    fun row(adapter: NewsListAdapter, position: Int): View {
        val holder = adapter.onCreateViewHolder(content, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        content.addView(holder.itemView)
        return holder.itemView
    }

    /** Waits for the client's posts to a path to reach the stand-in, then runs the main looper. */
    fun posted(path: String, count: Int = 1): List<JSONObject> {
        val end = System.currentTimeMillis() + 5000
        while (host.posted(path).size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        return host.posted(path)
    }
}
