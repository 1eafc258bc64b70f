/*
 * Reads the captcha view's children by position: the image at index 0, a loading view at 1 and the
 * retry text at 2. The test checks that a valid Base64 PNG fills the image and hides both other
 * views, and that a bad string clears the image and shows the retry text.
 */
package com.norvivel.zysx.widget

import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerificationCodeViewTest {

    @Test
    fun showsTheDecodedCaptchaOrTheRetryText() {
        val view = VerificationCodeView(ApplicationProvider.getApplicationContext())
        val image = view.getChildAt(0) as ImageView
        val retry = view.getChildAt(2) as TextView
        // A real 40 by 20 PNG is encoded in memory, so setImage gets Base64 that decodes to a
        // bitmap.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()

        view.setLoading(true)
        assertEquals(View.VISIBLE, view.getChildAt(1).visibility)
        view.setImage(Base64.encodeToString(png, Base64.DEFAULT))
        assertNotNull(image.drawable)
        assertEquals(View.GONE, view.getChildAt(1).visibility)
        assertEquals(View.GONE, retry.visibility)

        // Characters outside the Base64 alphabet clear the image and show the retry text rather
        // than throwing.
        view.setImage("@@@ not base64")
        assertNull(image.drawable)
        assertEquals(View.VISIBLE, retry.visibility)
    }
}
