// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry that this build
// reaches serves: an ImageView that the picture preview pages pinch to zoom (1x to 3x).
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val zoom = Matrix()
    var scale = 1f
        private set

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            val next = (scale * d.scaleFactor).coerceIn(1f, 3f)
            zoom.postScale(next / scale, next / scale, d.focusX, d.focusY)
            scale = next
            imageMatrix = Matrix(zoom).apply { preConcat(fitMatrix()) }
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    private fun fitMatrix(): Matrix {
        val d = drawable ?: return Matrix()
        return Matrix().apply {
            setRectToRect(
                android.graphics.RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        imageMatrix = Matrix(zoom).apply { preConcat(fitMatrix()) }
    }

    /**
     * Only pinch scaling between 1x and 3x is handled here, unlike the public PhotoView, which
     * also pans by drag, flings and zooms on double tap; every touch is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }
}
