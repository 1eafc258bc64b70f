/*
 * Binds one FlowBean per row of item_flow. The amount text and its color depend on opt_type, and
 * the other fields are copied into the row's text views. It is used as FlowFragment's list
 * adapter.
 */
package com.norvivel.zysx.ui.coin.flow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.FlowBean
import com.point.jkyd.R
import util.ColorUtils
import util.DimenUtils

class FlowAdapter : BaseQuickAdapter<FlowBean, BaseViewHolder>(R.layout.item_flow) {

    override fun convert(holder: BaseViewHolder, item: FlowBean) {
        holder.setText(R.id.tv_title, item.type_display)
        // reward is formatted once and reused by every opt_type branch below, so all three show
        // the same digits.
        val reward: String = DimenUtils.formatAmount(item.number)
        // opt_type 1 wraps reward in add_stub and colors it green (_54a958). opt_type 2 wraps it
        // in remove_stub and colors it red (f44236). Any other value, such as 0, shows the bare
        // reward in black.
        when (item.opt_type) {
            1 -> {
                // 收入
                val revenue = context.getString(R.string.add_stub, reward)
                holder.setText(R.id.tv_reward, revenue)
                    .setTextColor(
                        R.id.tv_reward,
                        ColorUtils.getColor(context, R.color._54a958)
                    )
            }
            2 -> {
                // 支出
                val expend = context.getString(R.string.remove_stub, reward)
                holder.setText(R.id.tv_reward, expend)
                    .setTextColor(
                        R.id.tv_reward,
                        ColorUtils.getColor(context, R.color.f44236)
                    )
            }
            else -> {
                holder.setText(R.id.tv_reward, reward)
                    .setTextColor(
                        R.id.tv_reward,
                        ColorUtils.getColor(context, R.color.black)
                    )
            }
        }
        // 任务流水
        val recordTask = item.target_type_display + " " + item.target_id
        // recordTask joins target_type_display and target_id with one space, so for example "Task"
        // and 12 give "Task 12".
        holder.setText(R.id.tv_task_record, recordTask)
            // 类型
            .setText(R.id.tv_type, item.opt_type_display)
            // 时间
            .setText(R.id.tv_time, item.created_at)
        // 总额/冻结
        val amount = context.getString(R.string.balance_and_lock_stub, item.over_num, item.lock_num)
        // over_num and lock_num fill balance_and_lock_stub's placeholders in that order, so
        // swapping the arguments swaps the two figures on screen.
        holder.setText(R.id.tv_amount, amount)
    }
}
