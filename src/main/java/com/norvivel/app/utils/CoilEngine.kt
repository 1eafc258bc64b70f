/*
 * Adapts the picture selector's ImageEngine to Coil. Each load passes the URL straight to Coil's
 * ImageView.load. One instance, built with a private constructor, is shared through getInstance.
 */
package com.norvivel.app.utils

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The picture selector's image loading, done by Coil: previews, album covers and grid cells.
 */
class CoilEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // The loading indicator is hidden on both success and error, so a failed image does not
        // leave it showing. longImageView is not used.
        callback?.onShowLoading()
        imageView.load(url) {
            listener(onSuccess = { _, _ -> callback?.onHideLoading() }, onError = { _, _ -> callback?.onHideLoading() })
        }
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    companion object {
        /**
         * Built on the first getInstance call. Kotlin's default lazy mode is synchronized, so all
         * threads get the same instance.
         */
        private val engine by lazy { CoilEngine() }

        fun getInstance(): CoilEngine = engine
    }
}
