package app.image

import android.graphics.Bitmap
import app.shop.bean.IdCardVerification
import bindaccount.RealnameUploadCallback
import kt.sdk.ShopTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UploadTaskTest {
    private val server = ShopTestSupport.start(userId = "u1")

    @After
    fun stop() = server.stop()

    /** J19: the ID photos go up as multipart parts (missing ones and empty params dropped) and the OCR answer comes back. */
    @Test
    fun idCardPhotosUploadAndOcrResultReturns() {
        // Writes the 64 bytes 0, 1, ..., 63 so that the "front" part has content to send.
        val front = File(ShopTestSupport.app().cacheDir, "front.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val done = CountDownLatch(1)
        var ok = false
        var result: IdCardVerification? = null
        val callback = object : RealnameUploadCallback(null, null) {
            override fun onResult(success: Boolean, verification: IdCardVerification?, errMsg: String?) {
                ok = success; result = verification; done.countDown()
            }
        }
        // The null "back" file and the empty "empty" value exercise the drop rules. The expected
        // frontUrl contains both the token "t1" and the part name "front".
        UploadTask(hashMapOf<String, File?>("front" to front, "back" to null), ShopTestSupport.app(),
            hashMapOf("deviceId" to "dev1", "token" to "t1", "empty" to ""), callback).start()

        // await returns false once 10 seconds pass without onResult, so the test fails instead of
        // hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertTrue(ok)
        assertEquals("/idcard/t1/front", result!!.frontUrl)
    }

    /** J19: a high-resolution photo, still over the limit as JPEG at quality 50, is made smaller until it fits, then goes up. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aHighResolutionPhotoIsCompressedUnderTheLimitAndGoesUp() {
        val random = java.util.Random(7)
        // Random(7) gives the same pixels on every run. ORing each int with 0xff shl 24 sets alpha
        // to 255, which makes an opaque 2400 x 2400 noise image. Noise compresses poorly, so its
        // JPEG stays large.
        val photo = Bitmap.createBitmap(IntArray(2400 * 2400) { random.nextInt() or (0xff shl 24) }, 2400, 2400, Bitmap.Config.ARGB_8888)
        val front = File(ShopTestSupport.app().cacheDir, "photo.jpg").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        val done = CountDownLatch(1)
        var ok = false
        val callback = object : RealnameUploadCallback(null, null) {
            override fun onResult(success: Boolean, verification: IdCardVerification?, errMsg: String?) {
                ok = success; done.countDown()
            }
        }
        val files = hashMapOf<String, File?>("front" to front)
        UploadTask(files, ShopTestSupport.app(), hashMapOf("token" to "t1"), callback).start()

        assertTrue(done.await(30, TimeUnit.SECONDS))
        assertTrue(ok)
        // The task replaces the map's "front" entry with the compressed file. That file's length
        // must lie between 1 and ImageCompressor.MAX_FILE_SIZE inclusive.
        assertTrue(files["front"]!!.length() in 1..ImageCompressor.MAX_FILE_SIZE)
        // The compressed file is closed once written: no handle to it stays open.
        val compressed = files["front"]!!.canonicalPath
        // Each entry under /proc/self/fd links to a file that this process holds open. runCatching
        // turns an entry that cannot be resolved into an empty path, so that entry never matches.
        assertTrue(File("/proc/self/fd").listFiles()!!.none { runCatching { it.canonicalPath }.getOrDefault("") == compressed })
    }
}
