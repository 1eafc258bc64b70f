/*
 * Binds each MyPacketDataBean to one item_my_data_packet row. The packet id picks both the icon
 * and the name through PacketHelper, and the bean's number fills the today-task count text.
 */
package com.norvivel.zysx.ui.packet.my

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.app.utils.PacketHelper
import com.norvivel.zysx.bean.MyPacketDataBean
import com.point.jkyd.R

class MyDataPacketAdapter :
    BaseQuickAdapter<MyPacketDataBean, BaseViewHolder>(R.layout.item_my_data_packet) {
    override fun convert(holder: BaseViewHolder, item: MyPacketDataBean) {
        holder.getView<ImageView>(R.id.iv).setImageResource(PacketHelper.getPacketIcon(item.packetId))
        // The count is formatted into the today_task_num_stub string, and the name comes from the
        // packet id.
        holder.setText(R.id.tv_task_number, context.getString(R.string.today_task_num_stub, item.number))
            .setText(R.id.tv_packet_name, PacketHelper.getPacketName(item.packetId))
    }
}
