/*
 * Walks from MainActivity's shop home feed into a goods detail, saves the share poster, then
 * previews the second gallery picture and saves it too. The test fills ShopTestSupport's configs
 * and goods maps, waits for the feed and then the share fragment to load, and routes MediaStore
 * writes into in-memory streams so the saved bytes can be counted. The @After step clears those
 * maps, the cloud config cache and the event bus handlers, so the next test starts from empty
 * state.
 */
package preview

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.cloud.config.CloudConfigManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norvivel.zysx.ui.home.KtHomeFragment
import com.norvivel.zysx.ui.main.MainActivity
import com.shop.kt.KtFragment
import com.shop.kt.R
import com.shop.kt.ui.detail.GoodsDetailActivity
import com.shop.kt.ui.preview.PicturePreviewActivity
import kt.goodsdetail.GoodsShareFragment
import kt.home.HomeFeedFragment
import kt.home.HomeStubFragment
import kt.sdk.ShopTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PicturePreviewTest {
    private val shop = ShopTestSupport.mounted()

    @After
    fun clear() {
        shop.configs.clear(); shop.goods.clear()
        CloudConfigManager.cache.clear()
        event.EventBus.getInstance().handlers.clear()
    }

    /**
     * Null until a toast shows, so waitFor can poll it; the toast's view is taken to be a
     * TextView.
     */
    private fun savedToast(): CharSequence? = ShadowToast.getLatestToast()?.let { (it.view as TextView).text }

    /** J9 (+J20 poster snapshot): a goods card's share tab saves the poster; a tapped picture previews after it, saves, closes. */
    @Test
    fun goodsPicturePreviewSavesAndCloses() {
        // One tab whose list entry has type "tb", the same type the goods item below carries.
        shop.configs["904200"] = JsonParser.parseString("""[{"id":"tb","text":"TB","sort":1,"list":[{"name":"All","type":"tb"}]}]""")
        val item = JsonParser.parseString("""{"goodsId":"7","type":"tb","goodsName":"Red mug","status":"online","conversionLinkId":"link-7","finalPrice":990,"goodsThumbnailUrl":""}""").asJsonObject
        // The platform icon and the two gallery pictures feed the share poster and the preview.
        item.addProperty("shopPlatformImage", ShopTestSupport.picture("tb.png", 3))
        item.add("goodsGalleryUrls", Gson().toJsonTree(listOf(ShopTestSupport.picture("p1.png", 8), ShopTestSupport.picture("p2.png", 9))))
        shop.goods["7"] = item

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.first { it is KtHomeFragment }.childFragmentManager.fragments.first { it is KtFragment } as KtFragment
        lateinit var feed: HomeFeedFragment
        ShopTestSupport.waitFor {
            // A fragment's childFragmentManager throws before it is attached, so contentFragment
            // is only read once isAdded is true.
            val stub = home.contentFragment.takeIf { it.isAdded }?.childFragmentManager?.fragments?.firstOrNull { it is HomeStubFragment } as HomeStubFragment?
            stub?.contentFragment?.let { feed = it as HomeFeedFragment; feed.adapter.data.isNotEmpty() } ?: false
        }
        // Measures and lays out the list at 1080×4000 by hand so its first child exists to be
        // clicked.
        feed.recyclerView.measure(0, 0); feed.recyclerView.layout(0, 0, 1080, 4000)
        feed.recyclerView.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        lateinit var share: GoodsShareFragment
        ShopTestSupport.waitFor {
            // The share fragment sits three fragment managers down; until it is found the wait
            // returns false.
            share = detail.supportFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
                .filterIsInstance<GoodsShareFragment>().firstOrNull() ?: return@waitFor false
            // Two gallery urls give two images; the wait ends only once both are listed.
            share.imageAdapter.data.size == 2
        }
        val outs = (1..2).map { ByteArrayOutputStream() }
        val gallery = { resolver: android.content.ContentResolver ->
            outs.forEachIndexed { i, out ->
                val uri = android.net.Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/${i + 1}")
                // Writes to MediaStore uris ending /1 and /2 land in these streams, and reads of
                // those uris return the bytes written.
                shadowOf(resolver).registerOutputStream(uri, out)
                shadowOf(resolver).registerInputStreamSupplier(uri) { out.toByteArray().inputStream() }
            }
        }
        gallery(detail.contentResolver)
        // The poster (first, ticked) is drawn from the goods picture and platform icon and saved.
        ShadowToast.reset()
        share.savePicText.performClick()
        // Idles the looper on each poll because drawing and saving the poster post work to it.
        ShopTestSupport.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); savedToast() != null }
        assertEquals(detail.getString(R.string.kt_save_image_success), savedToast())
        // The bytes saved so far, the base for the preview's save below.
        val saved = outs.sumOf { it.size() }
        assertTrue(share.shareBitmap != null && saved > 0)

        // A 3000 px wide layout lays out both pictures, so child 1 is the second one.
        share.recyclerView.measure(0, 0); share.recyclerView.layout(0, 0, 3000, 1000)
        share.recyclerView.getChildAt(1).performClick()
        val preview = Robolectric.buildActivity(PicturePreviewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // "2/2" shows the preview opened at the tapped picture, the second of two.
        assertEquals("2/2", preview.findViewById<TextView>(R.id.tv_index).text.toString())
        // Registers the same streams on the preview's resolver, so its save adds to the bytes
        // already counted.
        gallery(preview.contentResolver)
        ShadowToast.reset()
        preview.findViewById<TextView>(R.id.tv_save_pic).performClick()
        ShopTestSupport.waitFor { savedToast() != null }
        assertEquals(preview.getString(R.string.kt_save_image_success), savedToast())
        // The total must grow past the poster's bytes, so the preview's save wrote data of its
        // own.
        assertTrue(outs.sumOf { it.size() } > saved)

        preview.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(preview.isFinishing)
    }
}
