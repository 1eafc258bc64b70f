/*
 * Robolectric tests for the app.image helpers: a view snapshot taken after the first layout, a
 * width-capped image load, price and badge formatting, a per-view click throttle with decimal
 * input filtering, and a ten-entry search history. Each test builds its own views or files from
 * the application context; the load test waits for an asynchronous decode, and the history test
 * writes through Prefs.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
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

/**
 * Native graphics give bitmaps real pixels for compress and getPixel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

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
        // Runs the first layout pass, which fires the listener.
        shadowOf(Looper.getMainLooper()).idle()
        parent.requestLayout()
        // A second layout pass lets the size check below show the capture happened only once.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, captured.size)
        assertEquals(30, captured[0].width)
        // A bare View draws nothing, so white here comes from the snapshot's own background.
        assertEquals(Color.WHITE, captured[0].getPixel(5, 5))
        assertNull(view.parent)
    }

    /** A width cap loads the picture no wider than the cap, its height in proportion. */
    @Test
    fun widthCapLoadsThePictureNarrowed() {
        val file = File(context.cacheDir, "wide.png")
        // A 40x20 source, twice as wide as tall.
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = ImageView(context)
        // With a width cap of 10, the 40x20 picture should load as 10x5, keeping its 2:1 shape.
        ImageUtils2.loadImage(view, "file://" + file.path, 10, 0)
        // Loading is asynchronous, so the test waits until a bitmap drawable is set.
        kt.sdk.ShopTestSupport.waitFor { view.drawable is BitmapDrawable }
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        assertEquals(listOf(10, 5), listOf(bitmap.width, bitmap.height))
    }

    /** J23: prices in fen read as yuan, and a stroked badge gets a fill it can parse. */
    @Test
    fun priceAndBadgeHelpers() {
        // 1234 fen is 12.34 yuan; 5 fen pads to 0.05; a negative amount gives 0.00.
        assertEquals("12.34", PriceFormatter.formatCents(1234))
        assertEquals("0.05", PriceFormatter.formatCents(5))
        assertEquals("0.00", PriceFormatter.formatCents(-1))
        // The price text adds the yuan sign: 1230 fen gives ¥12.30.
        assertEquals("¥12.30", PriceFormatter.formatPrice(context, 1230, 0).toString())
        // Nothing is asserted; the call finishing without an exception is the check.
        DrawableUtils.createStrokedDrawable(context, "#FA2C19", 3)
    }

    /** J24: one click per view per second; money input keeps two decimals. */
    @Test
    fun clickThrottleAndDecimalInput() {
        var clicks = 0
        val throttle = ClickThrottle { clicks++ }
        val a = View(context)
        val b = View(context)
        // The second click on a within the second is dropped and b counts separately, so two
        // clicks run.
        throttle.onClick(a); throttle.onClick(a); throttle.onClick(b)
        assertEquals(2, clicks)

        val edit = EditText(context)
        edit.addTextChangedListener(DecimalInputWatcher(edit))
        edit.setText("12.345")
        // The third decimal is cut, not rounded: 12.345 becomes 12.34.
        assertEquals("12.34", edit.text.toString())
        edit.setText(".")
        // A lone point gets a leading zero.
        assertEquals("0.", edit.text.toString())
    }

    /** J6/J22: history keeps ten unique keywords in the "kt_data" store, a repeat moving to the front. */
    @Test
    fun searchHistoryKeepsTenUniqueNewestFirst() {
        for (i in 1..12) {
            SearchHistory.addSearchHistory(context, "k$i")
            // The pause keeps each entry's Long key distinct, since the expected order comes from
            // sorting those keys in descending order.
            Thread.sleep(2)
        }
        // Re-adding k5 moves it to the front instead of adding a duplicate.
        SearchHistory.addSearchHistory(context, "k5")
        val history = SearchHistory.getSearchHistory(context)
        val newestFirst = history.keys.sortedWith(LongDescComparator() as Comparator<Long>).map { history[it] }
        // Of twelve adds only the newest ten, k3 to k12, stay; k5 then moves ahead of k12.
        assertEquals(listOf("k5", "k12", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3"), newestFirst)
        // The stored searchHistory text holds the newest keyword too.
        assertTrue(Prefs.getString3(context, "searchHistory", "").contains("k12"))
    }
}
