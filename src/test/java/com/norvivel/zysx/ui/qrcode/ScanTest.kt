/*
 * scanFromGallery logs in, grants permissions, opens the scanner from the Mine tab and presses its
 * gallery button. It then plays the picture picker's part by calling the picker's static result
 * listener with a PNG written to a temp file. The two tests differ only in the picture. A real QR
 * code must finish the scanner with its text as the result, while a blank picture must leave the
 * scanner open with the unrecognized toast.
 */
package com.norvivel.zysx.ui.qrcode

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.norvivel.zysx.ui.login.Account.app
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.toast
import com.norvivel.zysx.ui.login.Account.waitFor
import com.point.jkyd.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J28: the Mine tab's scanner (no camera frames here) decodes a QR code picked from the gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {
    /** Mine tab -> scan (camera granted) -> the scanner's gallery button -> the picker returns [picture]. */
    private fun scanFromGallery(picture: Bitmap): CustomCaptureActivity {
        login("13900000081")
        // Both permissions are granted up front, so neither opening the scanner nor the gallery
        // button waits on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        openMine().binding.ivScan.performClick()
        val scanner = openNext(CustomCaptureActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        PictureSelectionConfig.listener = null
        // The picker ignores a call within 800 ms of its last one, by a clock that each test starts afresh.
        com.luck.picture.lib.tools.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        scanner.findViewById<View>(R.id.iv_gallery).performClick()
        waitFor { PictureSelectionConfig.listener != null }
        val file = File.createTempFile("scan", ".png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picked item carries only a compressPath, which points at the PNG just written.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = file.path }))
        return scanner
    }

    @Test
    fun aQrCodeFromTheGalleryIsTheScanResult() {
        val text = "qqbl:key=k81&currency=2&amount=5&mark=tea"
        // The text is encoded as a 300 by 300 module matrix, matching the bitmap below pixel for
        // pixel.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // A set module becomes a black pixel and an unset one a white pixel, so the bitmap
        // reproduces the code exactly.
        for (x in 0 until 300) for (y in 0 until 300) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val scanner = scanFromGallery(picture)
        waitFor { scanner.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // The scanner's result must carry the encoded text unchanged under "SCAN_RESULT".
        assertEquals(text, shadowOf(scanner).resultIntent.getStringExtra("SCAN_RESULT"))
    }

    @Test
    fun anUnreadablePictureIsUnrecognized() {
        // A plain white 120 by 120 bitmap contains no code to decode.
        val scanner = scanFromGallery(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        waitFor { toast() == app.getString(R.string.unrecognized_qrcode) }
        // A failed decode leaves the scanner open for another try.
        assertFalse(scanner.isFinishing)
    }
}
