/*
 * Saves a bitmap as a JPEG into shared image storage and reports success as a Boolean. save checks
 * storage permission only below Android 10, then calls the suspend bitmap provider and passes the
 * bitmap to saveWithMediaStore. Without permission it instead shows a tip dialog whose confirm
 * action calls openAppSettings. saveWithMediaStore sends pre-Q devices to saveToExternalStorage,
 * which writes into the public DCIM directory and requests a media scan. On Q and later it inserts
 * a pending MediaStore row, streams the JPEG into it, then publishes it.
 */
package com.norvivel.app.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.dialog.showTipDialog
import com.norvivel.zysx.permission.checkPermissions
import com.norvivel.zysx.permission.openAppSettings
import com.point.jkyd.R
import util.ToastUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageUtils {

    companion object{

        /**
         * The provider runs only once permission holds, so no bitmap is built on the dialog path.
         * A null bitmap returns with no save and no toast.
         */
        suspend fun save(
            activity: FragmentActivity,
            bitmapProvider: suspend () -> Bitmap?
        ) {
            // On Q and above the || short-circuits, so checkPermissions is never called there.
            val havePermission =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            if (havePermission) {
                val bitmap = bitmapProvider() ?: return
                saveWithMediaStore(activity, bitmap)
            } else {
                // Nothing is saved in this branch, so after granting the permission in settings
                // the caller has to call save again.
                showTipDialog(activity) {
                    titleRes = (R.string.title_request_permission)
                    contentRes = (R.string.content_request_storage_permission)
                    confirmListener = {
                        openAppSettings(activity)
                    }
                }
            }
        }

        /**
         * Android 10 及以上使用 MediaStore 保存图片，以下版本写入公共 DCIM 目录
         */
        fun saveWithMediaStore(context: Context, bitmap: Bitmap, show: Boolean = true): Boolean {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                saveToExternalStorage(context, bitmap, show)
            } else {
                // result stays false unless every step up to the final update succeeds. pendingUri
                // sits outside the try so the catch can delete a row that was inserted but not
                // finished.
                var result = false
                var pendingUri: Uri? = null
                try {
                    val name = System.currentTimeMillis().toString()
                    // 构造图片 MediaStore Schema
                    val imageContentValues = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, name)
                        put(MediaStore.Images.Media.TITLE, name)
                        put(MediaStore.Images.Media.DESCRIPTION, name)
                        put(MediaStore.Images.Media.WIDTH, bitmap.width)
                        put(MediaStore.Images.Media.HEIGHT, bitmap.height)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        // DATE_ADDED and DATE_MODIFIED take seconds, e.g. 1,234,567 ms becomes
                        // 1234 s, while DATE_TAKEN keeps milliseconds.
                        put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
                        }
                        put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
                        // IS_PENDING 1 keeps the row hidden until the bytes are written, and the
                        // final update resets it to 0.
                        put(MediaStore.Images.Media.IS_PENDING, 1)
                    }
                    // A null insert result throws here and is caught as a failure; pendingUri is
                    // still null then, so nothing is deleted.
                    val mediaUri = context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        imageContentValues
                    )!!
                    pendingUri = mediaUri
                    // 写入图片
                    val outputStream = context.contentResolver.openOutputStream(mediaUri)
                    val compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream!!.close()
                    // Throwing after the stream is closed routes a failed compress into the catch,
                    // which deletes the unfinished row.
                    if (!compressed) throw IOException("Bitmap compression failed")
                    // 记录文件大小并结束 pending 状态
                    imageContentValues.clear()
                    val inputStream = context.contentResolver.openInputStream(mediaUri)!!
                    val size = inputStream.available()
                    inputStream.close()
                    imageContentValues.put(MediaStore.Images.Media.SIZE, size)
                    imageContentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    context.contentResolver.update(mediaUri, imageContentValues, null, null)
                    result = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    // runCatching keeps a failing delete from escaping, so the method still
                    // reaches the toast and returns false.
                    pendingUri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
                }

                if (show) ToastUtils.show(if (result) R.string.save_success else R.string.save_fail)
                result
            }
        }

        /**
         * 保存图片到公共 DCIM 目录
         */
        fun saveToExternalStorage(context: Context, bitmap: Bitmap, show: Boolean): Boolean {
            // The outer catch covers failures outside the write, such as the directory lookup;
            // that path returns false with no toast even when show is true.
            return try {
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                if (!directory.exists()) directory.mkdirs()
                val name = System.currentTimeMillis().toString()
                val file = File(directory, "$name.jpg")
                var stream: BufferedOutputStream? = null
                // result is compress's own Boolean, or false when opening or writing the file
                // throws; closeQuietly runs on both paths.
                val result = try {
                    stream = BufferedOutputStream(FileOutputStream(file))
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                } finally {
                    ApkInstallUtils.closeQuietly(stream)
                }
                // 保存完成刷新相册
                if (result) {
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        data = Uri.parse("file://" + file.absolutePath)
                    })
                }

                if (show) ToastUtils.show(if (result) R.string.save_success else R.string.save_fail)
                result
            } catch (e: Exception) {
                false
            }
        }
    }

}
