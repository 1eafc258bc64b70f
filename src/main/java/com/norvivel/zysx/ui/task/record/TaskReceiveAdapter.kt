/*
 * Binds each received-record item to one row of item_task_receive, filling in the receive time,
 * the amount and nine packet counts.
 */
package com.norvivel.zysx.ui.task.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.TaskReceiveFeedsBean
import com.point.jkyd.R

class TaskReceiveAdapter : BaseQuickAdapter<TaskReceiveFeedsBean, BaseViewHolder>(R.layout.item_task_receive) {
    /**
     * The nine packet fields map in order onto tv_count_1 through tv_count_9, so packet4 always
     * lands in the fourth count view. Each chained setText returns the holder.
     */
    override fun convert(holder: BaseViewHolder, item: TaskReceiveFeedsBean) {
        holder
                .setText(com.iBookStar.R.id.tv_time, item.received_at)
                .setText(R.id.tv_amount, item.amount)
                .setText(R.id.tv_count_1, item.packet1)
                .setText(R.id.tv_count_2, item.packet2)
                .setText(R.id.tv_count_3, item.packet3)
                .setText(R.id.tv_count_4, item.packet4)
                .setText(R.id.tv_count_5, item.packet5)
                .setText(R.id.tv_count_6, item.packet6)
                .setText(R.id.tv_count_7, item.packet7)
                .setText(R.id.tv_count_8, item.packet8)
                .setText(R.id.tv_count_9, item.packet9)
    }
}
