/*
 * Opens the PictureSelector image gallery and turns its callback into a suspending return value.
 * selectPicture checks camera and read-storage permissions. launchGallery then configures the
 * selector and suspends on a cancellable continuation. PictureResultListener resumes that
 * continuation with null on cancel, or with the compressed output files on a result.
 */
package com.norvivel.app.utils

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.permission.checkPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.point.jkyd.R
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

object SelectPictureUtils {

    /**
     * 选择图片（支持拍照 + 裁剪）
     * @return 权限被拒绝或取消选择时返回 null
     */
    suspend fun selectPicture(
        activity: FragmentActivity,
        maxSelectNum: Int = 1,
        isEnableCrop: Boolean = true,
        aspectRatioX: Int = 1,
        aspectRatioY: Int = 1,
        isCamera: Boolean = true
    ): List<File>? = coroutineScope {
        // 1. 权限检查
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // A false check returns null, the same value a cancelled pick gives, so callers cannot
        // tell the two apart.
        if (!checkPermissions(activity, permissions)) {
            return@coroutineScope null
        }

        // 2. 启动图片选择并等待结果
        launchGallery(activity, maxSelectNum, isEnableCrop, aspectRatioX, aspectRatioY, isCamera)
    }

    /**
     * SINGLE mode is used unless maxSelectNum exceeds 1, e.g. 1 gives SINGLE and 3 gives MULTIPLE.
     * Compression is on at quality 90, and cropping follows isEnableCrop with the given aspect
     * ratio.
     */
    private suspend fun launchGallery(
        activity: FragmentActivity,
        maxSelectNum: Int,
        isEnableCrop: Boolean,
        aspectRatioX: Int,
        aspectRatioY: Int,
        isCamera: Boolean
    ): List<File>? = suspendCancellableCoroutine { cont ->
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(CoilEngine.getInstance())
            .maxSelectNum(maxSelectNum)
            .selectionMode(if (maxSelectNum > 1) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
            .theme(R.style.picture_WeChat_style)
            .isWeChatStyle(true)
            .isCamera(isCamera)
            .isPreviewImage(true)
            .isCompress(true)
            .synOrAsy(false)
            .minimumCompressSize(100)
            .compressQuality(90)
            .isEnableCrop(isEnableCrop)
            .withAspectRatio(aspectRatioX, aspectRatioY)
            .showCropFrame(true)
            .showCropGrid(true)
            .forResult(PictureResultListener(cont))
    }

    class PictureResultListener(
        private val cont: CancellableContinuation<List<File>?>
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {
            cont.resume(null)
        }

        override fun onResult(result: MutableList<LocalMedia>?) {
            // A null list resumes with null; otherwise each item's compressPath becomes a File,
            // which relies on compression being enabled in launchGallery.
            val files = result?.map { File(it.compressPath) }
            cont.resume(files)
        }
    }
}
