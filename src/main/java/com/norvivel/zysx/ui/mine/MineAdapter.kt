/*
 * Binds each MineItemBean to an item_mine row. The icon comes from an image resource id, the title
 * from a string resource id, and the count is shown as badge text.
 */
package com.norvivel.zysx.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.MineItemBean
import com.point.jkyd.R

class MineAdapter :
    BaseQuickAdapter<MineItemBean, BaseViewHolder>(R.layout.item_mine) {
    override fun convert(holder: BaseViewHolder, item: MineItemBean) {
        // A count of zero still shows as "0", because this code never hides the badge.
        holder.setImageResource(R.id.iv, item.image)
            .setText(R.id.tv_title, context.getString(item.title))
            .setText(R.id.badge_view, item.count.toString())
    }
}
