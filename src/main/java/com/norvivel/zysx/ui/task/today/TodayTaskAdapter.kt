/*
 * Binds each today-task item to a grid tile that shows its icon, its name and its count as a
 * badge.
 */
package com.norvivel.zysx.ui.task.today

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.TodayTaskFeedsBean
import com.point.jkyd.R

class TodayTaskAdapter : BaseQuickAdapter<TodayTaskFeedsBean, BaseViewHolder>(R.layout.item_today_task) {
    override fun convert(holder: BaseViewHolder, item: TodayTaskFeedsBean) {
        // An image value of 0 skips setImageResource, so the tile keeps whatever image the view
        // already shows.
        if (item.image != 0) {
            holder.setImageResource(R.id.iv, item.image)
        }
        holder
                .setText(R.id.tv_name, item.name)
                .setText(R.id.badge_view, item.count.toString())
    }
}
