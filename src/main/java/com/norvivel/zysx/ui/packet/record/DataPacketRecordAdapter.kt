/*
 * Binds each PacketRecordBean to one item_packet_record row. The order id is partly masked, and
 * the paid count, the start and end times, and the expected days are filled into the row's text
 * views.
 */
package com.norvivel.zysx.ui.packet.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.PacketRecordBean
import com.point.jkyd.R

class DataPacketRecordAdapter : BaseQuickAdapter<PacketRecordBean, BaseViewHolder>(R.layout.item_packet_record) {
    override fun convert(holder: BaseViewHolder, item: PacketRecordBean) {
        // Characters from index START through length minus END become "****". For a 12-character
        // id, indices 3 to 6 are replaced, so ABCDEFGHIJKL shows as ABC****HIJKL. Ids of 9
        // characters or fewer are shown unchanged.
        holder.setText(R.id.tv_order_id, if (item.id.length - END > START) item.id.replaceRange(START..item.id.length - END, "****") else item.id)
            .setText(R.id.tv_activity, context.getString(R.string.add_activity, item.paid_number))
            .setText(R.id.tv_start_time, item.started_at)
            .setText(R.id.tv_end_time, item.expired_at)
            .setText(R.id.tv_days, context.getString(R.string.day_stub, item.expect_days))
    }

    companion object {
        const val START = 3
        const val END = 6
    }
}
