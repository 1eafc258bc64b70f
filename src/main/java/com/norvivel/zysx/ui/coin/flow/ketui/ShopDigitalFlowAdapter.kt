/*
 * Binds one digital shop flow record per list row, filling a title, a reward and a time. Long
 * goods names are cut so the title stays short.
 */
package com.norvivel.zysx.ui.coin.flow.ketui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.ShopDigitalFlowBean
import com.point.jkyd.R

class ShopDigitalFlowAdapter : BaseQuickAdapter<ShopDigitalFlowBean, BaseViewHolder>(R.layout.item_shop_digital_flow) {

    override fun convert(holder: BaseViewHolder, item: ShopDigitalFlowBean) {
        // Keeps at most 10 characters: a 12-character name becomes its first 10 characters plus
        // "...", while a name of exactly 10 is shown whole.
        val name = if (item.goods_name.length > 10) {
            "${item.goods_name.substring(0, 10)}..."
        } else {
            item.goods_name
        }
        holder.setText(R.id.tv_title, context.getString(R.string.order_filled, name))
        // tv_reward is set only when gds is positive. For zero or negative values this view is
        // cleared.
        if (item.gds > 0) {
            holder.setText(R.id.tv_reward, context.getString(R.string.add_stub, item.gds))
        } else {
            holder.setText(R.id.tv_reward, "")
        }
        // created_at is shown exactly as the server sends it, with no formatting.
        holder.setText(R.id.tv_time, item.created_at)
    }
}
