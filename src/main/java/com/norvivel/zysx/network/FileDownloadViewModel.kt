/*
 * Downloads url into the app's external downloads folder as a cold Flow of DownloadState on the IO
 * dispatcher, reporting Progress per buffer read, then Success with the finished file or Error on
 * any failure. Callers set url and isRandomFileName before collecting, and each collection repeats
 * the download. Bytes go to a temp_ file that is renamed only after the copy completes.
 */
package com.norvivel.zysx.network

import android.os.Environment
import androidx.lifecycle.ViewModel
import com.norvivel.app.utils.ApkInstallUtils
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import formatter.HtmlTextFormatter
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class FileDownloadViewModel : ViewModel() {
    var url: String = ""
    var isRandomFileName: Boolean = true

    private fun getDownloadDirectory(): File {
        val externalFilesDir =
            App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!  // 该文件夹会在应用被卸载时一并删除
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs() // 确保目录存在
        }
        return externalFilesDir
    }

    suspend fun flow(): Flow<DownloadState> {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        return flow<DownloadState> {
            val folder = getDownloadDirectory()  // 该文件夹会在应用被卸载时一并删除
            // Random names are the current millisecond count plus the extension taken from url, in
            // the form <millis>.<extension>.
            val newName = if (isRandomFileName) {
                "${System.currentTimeMillis()}.${HtmlTextFormatter.getFileExtension(url)}"
            } else {
                HtmlTextFormatter.getFileName(url)
            }
            //使用 temp_ 临时文件 避免未下载完成便使用文件导致崩溃
            val tempFile = File(folder, "temp_$newName")
            val file = File(folder, newName)
            val response = ApiManager.apiService.downloadFile(url)
            // A missing body throws here, and catch turns it into an Error.
            val body = response.body()!!
            val input = body.byteStream()
            inputStream = input
            val output = FileOutputStream(tempFile)
            outputStream = output
            val fileSize = body.contentLength()
            var totalBytesRead = 0
            // One Progress object is mutated and re-emitted for every 8 KB chunk, even when the
            // percentage has not changed.
            val downloadState = DownloadState.Progress()
            val buffer = ByteArray(1024 * 8)
            var bytesRead: Int
            try {
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead
                    // Multiplying by 1f first avoids integer division: 8192 of 20000 bytes gives
                    // 40.96, truncated to 40.
                    val currentProgress = (totalBytesRead * 1f * 100 / fileSize).toInt()
                    downloadState.progress = currentProgress
                    emit(downloadState)
                }
            } finally {
                // Also on cancellation, such as the screen closing, which catch rethrows unhandled.
                ApkInstallUtils.closeQuietly(inputStream, outputStream)
            }
            tempFile.renameTo(file)
            emit(DownloadState.Success(file))
        }.catch { cause ->
            ApkInstallUtils.closeQuietly(inputStream, outputStream)
            // Streams are closed again here because the failure may happen before the try block,
            // such as while opening the temp file after the input stream is already open.
            emit(DownloadState.Error(cause))
        }.flowOn(Dispatchers.IO)
    }
}
