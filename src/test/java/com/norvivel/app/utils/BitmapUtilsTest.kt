package com.norvivel.app.utils

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapUtilsTest {

    @Test
    fun qrCodeBitmapIsCroppedToTheCodeWithNoWhiteMargin() {
        val bitmap = BitmapUtils.createQrCodeBitmap("https://example.com/invite?code=ABC123", 300, 300)!!
        // The finder patterns sit in three corners, so a cropped code starts with black there.
        assertEquals(Color.BLACK, bitmap.getPixel(0, 0))
        assertEquals(Color.BLACK, bitmap.getPixel(bitmap.width - 2, 0))
        assertEquals(Color.BLACK, bitmap.getPixel(0, bitmap.height - 2))
        assertTrue(bitmap.width < 300)
    }
}
