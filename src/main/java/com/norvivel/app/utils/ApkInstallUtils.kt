/*
 * Hands APK files to the system installer and builds shareable file URIs, using a FileProvider
 * content URI on Android 7 and above and a plain file URI below that. closeQuietly closes any
 * number of streams and keeps IOException from escaping.
 */
package com.norvivel.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.norvivel.zysx.App
import ads.core.FileProviderConfig as FileAuthorityHolder
import java.io.Closeable
import java.io.File
import java.io.IOException

object ApkInstallUtils {
    fun getFileUri(file: File): Uri {
        val appContext = App.instance
        return if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(appContext, FileAuthorityHolder.authority, file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * APK 安装：Android 7 及以上使用 {@link Intent#ACTION_INSTALL_PACKAGE} + FileProvider，
     * Android 7 以下使用 VIEW + fromFile 方式。
     */
    fun installApk(context: Context, apkFile: File?) {
        val intent = Intent()
        val apkUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.action = Intent.ACTION_INSTALL_PACKAGE
            apkUri = FileProvider.getUriForFile(context, FileAuthorityHolder.authority, apkFile!!)
            // The grant flags let the installer open this content URI, which it has no permission
            // to read by default.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        } else {
            intent.action = Intent.ACTION_VIEW
            apkUri = Uri.fromFile(apkFile)
        }
        // Needed because the caller may pass a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    @JvmStatic
    fun closeQuietly(vararg closeables: Closeable?) {
        if (closeables.isNotEmpty()) {
            for (closeable in closeables) {
                try {
                    // Null entries are skipped. An IOException from one closeable is printed and
                    // the loop moves on to the next, while other exceptions still propagate.
                    closeable?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
