/*
 * Shows each image URL string in the item's iv ImageView with 5 dp rounded corners;
 * StoreDetailActivity fills it with the store's image URLs.
 */
package com.norvivel.zysx.ui.store.detail

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.point.jkyd.R
import util.dp2px
import util.loadRoundImage

class StoreImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_store_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        loadRoundImage(holder.getView<ImageView>(R.id.iv), item, dp2px(5))
    }
}
