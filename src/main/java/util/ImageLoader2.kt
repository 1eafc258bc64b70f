package util

import android.widget.ImageView

/** Image loading by view and address, as the list adapters call it. */
object ImageLoader2 {
    fun load(imageView: ImageView, url: String?) = imageView.loadImage(url)

    fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)
}
