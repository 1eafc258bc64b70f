package preview

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.shop.kt.R
import com.shop.kt.bean.PicturePreviewBean
import com.shop.kt.ui.preview.PicturePreviewActivity
import kt.remote.IRemoteBitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class PicturePreviewTest {

    /** J9: the handed-over poster joins the list, save writes the current page to the gallery, close finishes. */
    @Test
    fun saveCurrentPageToGalleryThenClose() {
        val poster = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888)
        val extras = Bundle().apply { putBinder("bitmapBinder", object : IRemoteBitmap.Stub() { override fun getBitmap() = poster }) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PicturePreviewActivity::class.java)
            .putParcelableArrayListExtra("list", arrayListOf(PicturePreviewBean("http://127.0.0.1/a.png"), PicturePreviewBean("http://127.0.0.1/b.png")))
            .putExtras(extras)
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
            com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(ApplicationProvider.getApplicationContext()))
        val activity = Robolectric.buildActivity(PicturePreviewActivity::class.java, intent).setup().get()
        assertEquals("1/3", activity.findViewById<TextView>(R.id.tv_index).text.toString())

        val out = ByteArrayOutputStream()
        val resolver = shadowOf(activity.contentResolver)
        val uri = android.net.Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        resolver.registerOutputStream(uri, out)
        resolver.registerInputStreamSupplier(uri) { out.toByteArray().inputStream() }
        activity.findViewById<TextView>(R.id.tv_save_pic).performClick()
        assertTrue(out.size() > 0)
        assertEquals(activity.getString(R.string.kt_save_image_success), (ShadowToast.getLatestToast().view as TextView).text)

        activity.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertTrue(activity.isFinishing)
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy()
    }
}
