/*
 * Binds each label string to the tv TextView of item_packet_label for the exchange screen's
 * flexbox list.
 */
package com.norvivel.zysx.ui.packet.exchange

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.point.jkyd.R

class PacketLabelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_packet_label) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv, item)
    }
}
