package kt.home2

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.shop.bean.ContentItem
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.shop.kt.R
import kt.imageloader.GridImageDisplayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FunctionGridTest {

    /** J2 (icon grid page): five columns of icon + title; a tap reports the item's position. */
    @Test
    fun gridPageShowsTitlesAndReportsTappedPosition() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The host's KtSdk.init configures the loader; here the default configuration stands in.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity))
        val items = (1..7).map { Gson().fromJson("""{"title":"f$it","image":""}""", ContentItem::class.java) }
        val taps = mutableListOf<Int>()
        val displayer = GridImageDisplayer { _, _, position -> taps.add(position) }
        val grid = displayer.createImageView(activity, null)
        activity.setContentView(grid)
        displayer.displayImage(activity, items, grid)
        shadowOf(Looper.getMainLooper()).idle()
        grid.measure(0, 0); grid.layout(0, 0, 500, 1000)

        assertEquals(7, grid.childCount)
        assertEquals("f6", grid.getChildAt(5).findViewById<TextView>(R.id.function_name).text)
        assertEquals(grid.getChildAt(0).top + 0, grid.getChildAt(4).top)
        grid.getChildAt(6).performClick()
        assertEquals(listOf(6), taps)
        ImageLoader.getInstance().destroy()
    }
}
