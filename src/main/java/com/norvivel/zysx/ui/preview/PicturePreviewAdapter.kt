/*
 * Serves as the adapter behind the preview ViewPager2, loading each URL string into the photo_view
 * of an item_picture_preview item through ImageLoader2.
 */
package com.norvivel.zysx.ui.preview

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.point.jkyd.R
import util.ImageLoader2

class PicturePreviewAdapter(list: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture_preview, list) {
    public override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoader2.loadImage(
            holder.getView(R.id.photo_view),
            item
        )
    }
}
