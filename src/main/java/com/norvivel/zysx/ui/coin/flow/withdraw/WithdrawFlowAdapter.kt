/*
 * Binds one transfer record per row: signed, coloured amount, order id, status text, fee with
 * rate, and the created and updated times.
 */
package com.norvivel.zysx.ui.coin.flow.withdraw

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.WithdrawRecordBean
import com.point.jkyd.R
import util.ColorUtils
import util.formatAmount
import util.keep0

class WithdrawFlowAdapter : BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder>(R.layout.item_withdraw_record) {

    override fun convert(holder: BaseViewHolder, item: WithdrawRecordBean) {
        // opt_type 2 is shown in red as a transfer out; every other value is shown in blue as a
        // transfer in.
        if (item.opt_type == 2) {
            holder.setTextColor(R.id.tv_amount, ColorUtils.getColor(context, R.color.f44236))
                .setText(R.id.tv_amount, context.getString(R.string.transfer_out_stub, item.number.formatAmount()))
        } else {
            holder.setTextColor(R.id.tv_amount, ColorUtils.getColor(context, R.color._415fc8))
                .setText(R.id.tv_amount, context.getString(R.string.transfer_in_stub, item.number.formatAmount()))
        }

        // Status 2 reads as arrived and 3 as cancelled; any other value, such as 0 or 1, reads as
        // waiting.
        val state = when (item.status) {
            2 -> R.string.has_to_account
            3 -> R.string.has_cancel
            else -> R.string.waiting_handle
        }
        // rate is taken as a fraction, so 0.05 becomes 5.0 before keep0 formats it for the fee
        // text.
        val fee = context.getString(R.string.fee_and_rate_stub, item.fee.formatAmount(), (item.rate * 100).keep0())
        holder.setText(R.id.tv_order_id, context.getString(R.string.order_id_stub, item.id))
            .setText(R.id.tv_state, context.getString(state))
            .setText(R.id.tv_fee, fee)
            .setText(R.id.tv_transfer_out_time, item.created_at)
            .setText(R.id.tv_arrival_time, item.updated_at)

    }
}
