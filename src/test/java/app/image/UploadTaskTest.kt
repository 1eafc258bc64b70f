package app.image

import app.shop.bean.IdCardVerification
import bindaccount.RealnameUploadCallback
import kt.sdk.ShopTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val front = File(ShopTestSupport.app().cacheDir, "front.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val done = CountDownLatch(1)
        var ok = false
        var result: IdCardVerification? = null
        val callback = object : RealnameUploadCallback(null, null) {
            override fun onResult(success: Boolean, verification: IdCardVerification?, errMsg: String?) {
                ok = success; result = verification; done.countDown()
            }
        }
        UploadTask(hashMapOf<String, File?>("front" to front, "back" to null), ShopTestSupport.app(),
            hashMapOf("deviceId" to "dev1", "token" to "t1", "empty" to ""), callback).start()

        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertTrue(ok)
        assertEquals("/idcard/t1/front", result!!.frontUrl)
    }
}
