/*
 * Feeds a multi-type RecyclerView list of store-registration images: type 1 rows show one image
 * each, and type 2 rows use a footer layout. Clicks on the `iv_close` child are reported through
 * the adapter's child-click listener.
 */
package com.norvivel.zysx.ui.store.register

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.ImageItemBean
import com.iBookStar.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import util.loadImage

class StoreRegisterImageAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    init {
        // 供RecyclerView的子View点击触发的：
        addChildClickViewIds(R.id.iv_close)

        //一种Type类型，对应一种布局文件注册进来，连接作用
        addItemType(1, com.point.jkyd.R.layout.item_store_register_image)
        addItemType(2, com.point.jkyd.R.layout.footer_store_register)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            1 -> {
                // The safe cast means an item of another class loads a null URL and shows only the
                // placeholder colour.
                val bean = item as? ImageItemBean
                val iv = holder.getView<ImageView>(com.point.jkyd.R.id.iv)
                iv.loadImage(bean?.url, placeholder = com.point.jkyd.R.color.ec)
            }
        }
    }
}
