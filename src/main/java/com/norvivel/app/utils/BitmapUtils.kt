/*
 * Turns a string into a black-and-white QR code bitmap, loads images through Coil as
 * BitmapDrawables, and renders views into bitmaps. createQrCodeBitmap encodes with ZXing, trims
 * the blank border with cropMatrix and writes the pixels row by row. createBitmap attaches a view
 * built by the caller to the activity content area while hidden. captureViewBitmap then suspends
 * until the next layout pass, when ViewBitmapListener detaches the view and draws it through
 * viewToBitmap.
 */
package com.norvivel.app.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import coil.transform.Transformation
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.charset.Charset
import java.util.Hashtable

object BitmapUtils {

    /**
     * 根据二维码数据创建二维码bitmap
     * @param data 二维码中包含的信息
     * @param width 显示大小
     * @param height 显示大小
     */
    fun createQrCodeBitmap(data: String, width: Int, height: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            //配置参数
            val hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            //容错级别
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
            //设置空白边距的宽度
            hints[EncodeHintType.MARGIN] = 1
            // 图像数据转换，使用了矩阵转换
            val newData = String(data.toByteArray(Charset.forName("UTF-8")), Charset.forName("ISO-8859-1"))
            val bitMatrix = QRCodeWriter().encode(newData, BarcodeFormat.QR_CODE, width, height)
            val matrix = cropMatrix(bitMatrix)
            val w: Int = matrix.width
            val h: Int = matrix.height
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                for (x in 0 until w) {
                    if (matrix.get(x, y)) {
                        // Pixels are row-major: with w = 3, cell (1, 2) lands at index 2 * 3 + 1 =
                        // 7. -0x1000000 is opaque black and -0x1 is opaque white.
                        pixels[y * w + x] = -0x1000000 //黑色
                    } else {
                        pixels[y * w + x] = -0x1 //白色
                    }
                }
            }
            // 生成二维码图片的格式，使用RGB_565
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        } catch (e: Exception) {
            return null
        }
        return bitmap
    }

    // 裁掉二维码四周的空白边距
    fun cropMatrix(original: BitMatrix): BitMatrix {
        val rectangle: IntArray = original.enclosingRectangle
        val width = rectangle[2] + 1
        val height = rectangle[3] + 1
        val output = BitMatrix(width, height)
        output.clear()
        for (i in 0 until width) {
            for (j in 0 until height) {
                val pointX: Int = rectangle[0] + i
                val pointY: Int = rectangle[1] + j
                if (original.get(pointX, pointY)) {
                    output.set(i, j)
                }
            }
        }
        return output
    }

    /**
     * Hardware bitmaps are turned off so the bitmap can be drawn on a software Canvas. Returns
     * null when there is no drawable or when it is not a BitmapDrawable.
     */
    suspend fun loadBitmapDrawable(context: Context, data: String, list: List<Transformation> = emptyList()): BitmapDrawable? {
        val request = ImageRequest.Builder(context)
            .allowHardware(false)
            .data(data)
            .transformations(list)
            .build()
        val result = Coil.imageLoader(context).execute(request)
        val drawable = result.drawable
        return if (drawable is BitmapDrawable) drawable else null
    }


    /**
     * The view must already be laid out, because a zero width or height makes createBitmap throw.
     * The white fill covers the transparent start of an ARGB_8888 bitmap.
     */
    fun viewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply {
            drawColor(Color.WHITE)
        }
        // 生成bitmap
        view.draw(canvas)
        return bitmap
    }

    suspend fun captureViewBitmap(view: View): Bitmap {
        return suspendCancellableCoroutine { continuation ->
            view.viewTreeObserver.addOnGlobalLayoutListener(ViewBitmapListener(view, continuation))
        }
    }

    /**
     * 创建一个Bitmap辅助方法
     */
    internal suspend fun createBitmap(block: suspend () -> View?, activity: Activity): Bitmap? = coroutineScope {
        // A null view from block makes the whole call return null.
        block()?.run {
            // 先把View隐藏着加入页面内容区，布局完成后再截取
            withContext(Dispatchers.Main) {
                // INVISIBLE still measures and lays out the view while keeping it off screen.
                visibility = View.INVISIBLE
                activity.findViewById<ViewGroup>(android.R.id.content).addView(
                    this@run,
                    0,
                    ViewGroup.LayoutParams(
                        /**width = */ViewGroup.LayoutParams.MATCH_PARENT,
                        /**height = */ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // Called on the main thread right after attaching, so the coming layout pass triggers the listener.
                captureViewBitmap(this@run)
            }
        }
    }

}
