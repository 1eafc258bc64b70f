package app.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** J16: the bitmap goes into MediaStore as a JPEG, pending until written, and a toast says so. */
    @Test
    fun saveImageWritesTheJpegToTheGalleryAndToasts() {
        val out = ByteArrayOutputStream()
        val resolver = shadowOf(context.contentResolver)
        val uri = android.net.Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        resolver.registerOutputStream(uri, out)
        resolver.registerInputStreamSupplier(uri) { out.toByteArray().inputStream() }

        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        assertTrue(ImageUtils2.saveImage(context, bitmap, true))

        assertEquals(0xFF.toByte(), out.toByteArray()[0])
        assertEquals(0xD8.toByte(), out.toByteArray()[1])
        val inserted = resolver.insertStatements.single().contentValues
        assertEquals("image/jpeg", inserted.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(1, inserted.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        val toastView = ShadowToast.getLatestToast().view as TextView
        assertEquals(context.getString(com.shop.kt.R.string.kt_save_image_success), toastView.text)
    }

    /** J20: after the first layout the view is taken out of its parent and drawn on white. */
    @Test
    fun snapshotDrawsTheLaidOutViewOnceOnWhite() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val view = View(activity)
        parent.addView(view, FrameLayout.LayoutParams(30, 20))
        val captured = mutableListOf<Bitmap>()
        view.viewTreeObserver.addOnGlobalLayoutListener(SnapshotListener(view) { captured.add(it) })
        shadowOf(Looper.getMainLooper()).idle()
        parent.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, captured.size)
        assertEquals(30, captured[0].width)
        assertEquals(Color.WHITE, captured[0].getPixel(5, 5))
        assertNull(view.parent)
    }

    /** J23: prices in fen read as yuan, and a stroked badge gets a fill it can parse. */
    @Test
    fun priceAndBadgeHelpers() {
        assertEquals("12.34", PriceFormatter.formatCents(1234))
        assertEquals("0.05", PriceFormatter.formatCents(5))
        assertEquals("0.00", PriceFormatter.formatCents(-1))
        assertEquals("¥12.30", PriceFormatter.formatPrice(context, 1230, 0).toString())
        DrawableUtils.createStrokedDrawable(context, "#FA2C19", 3)
    }

    /** J24: one click per view per second; money input keeps two decimals. */
    @Test
    fun clickThrottleAndDecimalInput() {
        var clicks = 0
        val throttle = ClickThrottle { clicks++ }
        val a = View(context)
        val b = View(context)
        throttle.onClick(a); throttle.onClick(a); throttle.onClick(b)
        assertEquals(2, clicks)

        val edit = EditText(context)
        edit.addTextChangedListener(DecimalInputWatcher(edit))
        edit.setText("12.345")
        assertEquals("12.34", edit.text.toString())
        edit.setText(".")
        assertEquals("0.", edit.text.toString())
    }

    /** J6/J22: history keeps ten unique keywords in the "kt_data" store, a repeat moving to the front. */
    @Test
    fun searchHistoryKeepsTenUniqueNewestFirst() {
        for (i in 1..12) {
            SearchHistory.addSearchHistory(context, "k$i")
            Thread.sleep(2)
        }
        SearchHistory.addSearchHistory(context, "k5")
        val history = SearchHistory.getSearchHistory(context)
        val newestFirst = history.keys.sortedWith(LongDescComparator() as Comparator<Long>).map { history[it] }
        assertEquals(listOf("k5", "k12", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3"), newestFirst)
        assertTrue(Prefs.getString3(context, "searchHistory", "").contains("k12"))
    }

    /** J15/J17: bitmaps come back once, in URL order, through the app's downloader (redirects followed). */
    @Test
    fun loadBitmapsFetchesInOrderThroughTheDownloader() {
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        val sizes = mapOf("/a.png" to 3, "/b.png" to 5)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            if (path == "/moved") {
                ex.responseHeaders.add("Location", "http://127.0.0.1:${server.address.port}/b.png")
                ex.sendResponseHeaders(302, -1)
            } else {
                val size = sizes.getValue(path)
                val body = ByteArrayOutputStream().also {
                    Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
                }.toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body)
            }
            ex.close()
        }
        server.start()
        try {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                    .imageDownloader(ImageDownloader(context)).build())
            val base = "http://127.0.0.1:${server.address.port}"
            val done = java.util.concurrent.CountDownLatch(1)
            val results = mutableListOf<List<Bitmap>?>()
            Thread {
                ImageUtils2.loadBitmaps(listOf("$base/a.png", "$base/moved"), ArrayList(), 0) { results.add(it); done.countDown() }
            }.start()
            assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS))
            Thread.sleep(200)
            assertEquals(1, results.size)
            assertEquals(listOf(3, 5), results[0]!!.map { it.width })
        } finally {
            server.stop(0)
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy()
        }
    }
}
