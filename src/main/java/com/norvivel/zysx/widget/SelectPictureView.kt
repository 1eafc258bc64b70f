/*
 * A tappable picture slot. A tap cancels any pending pick, picks one picture, and crops it only
 * when both max-size attributes are set. It then passes the file to block to get a URL, and loads
 * that URL into ivPic while hiding the add icon. If any step yields nothing, the flow stops and
 * the view is left as it was.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.request.ImageRequest
import com.norvivel.app.utils.SelectPictureUtils
import com.norvivel.zysx.R
import com.norvivel.zysx.databinding.LayoutSelectPicBinding
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.bindClick

class SelectPictureView(context: Context, attrs: AttributeSet?) : AspectFrameLayout(context, attrs) {
    private val binding: LayoutSelectPicBinding
    private val maxWidth: Int
    private val maxHeight: Int
    /**
     * Cancelled at the start of each loadPicture, so a new tap replaces a pending flow.
     */
    var job: Job? = null
    /**
     * Updated only when block returns a non-null value.
     */
    var url: String? = null
    /**
     * When null or returning null, the flow ends before any view changes.
     */
    var block: (suspend (file: File) -> String?)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectPictureView)
        // attribute index 1 is the width, index 0 the height
        maxWidth = typedArray.getInt(1, 0)
        maxHeight = typedArray.getInt(0, 0)
        typedArray.recycle()

        setBackgroundResource(com.point.jkyd.R.drawable.shape__66c4c4c4_4)
        setRatio(355, 125)
        FrameLayout.inflate(context, com.point.jkyd.R.layout.layout_select_pic, this)
        binding = LayoutSelectPicBinding.bind(this)
        binding.root.bindClick {
            loadPicture()
        }
    }

    fun loadPicture() {
        job?.cancel()
        // appcompat 1.2.0 sets no view-tree owner, so the hosting activity is the fallback.
        job = (findViewTreeLifecycleOwner() ?: context as? androidx.lifecycle.LifecycleOwner)?.lifecycleScope?.launch {
            // The picker needs a FragmentActivity, and any other context ends the flow silently.
            val activity = context as? FragmentActivity ?: return@launch
            // Both attributes default to 0, so cropping is on only when both are given.
            val needCropper = maxWidth != 0 && maxHeight != 0
            val selectPicture = SelectPictureUtils.selectPicture(
                activity, 1, needCropper, maxWidth, maxHeight
            )
            if (selectPicture.isNullOrEmpty()) {
                return@launch
            }
            // Only the first returned file is used.
            url = block?.invoke(selectPicture[0]) ?: return@launch
            binding.ivPic.run {
                val imageLoader = context.imageLoader
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .build()
                // Coil loads the image asynchronously, and the view is made visible right away.
                imageLoader.enqueue(request)
                visibility = View.VISIBLE
            }
            binding.ivAdd.visibility = View.GONE
        }
    }
}
