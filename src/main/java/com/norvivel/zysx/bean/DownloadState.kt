/*
 * Models a download as one of three states: a mutable progress count, the finished file, or the
 * failure cause.
 */
package com.norvivel.zysx.bean

import java.io.File

sealed class DownloadState {
    //进度
    data class Progress(var progress: Int = 0) : DownloadState()

    //文件
    data class Success(val file: File) : DownloadState()

    //下载失败
    data class Error(val throwable: Throwable) : DownloadState()
}
