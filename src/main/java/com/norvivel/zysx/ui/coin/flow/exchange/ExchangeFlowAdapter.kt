/*
 * Binds one ExchangeRecordBean per row of item_flow_exchange. Each number passes through
 * DimenUtils.keep2 before display, and coin titles come from PacketHelper by coin id. It is used
 * as ExchangeFlowFragment's list adapter.
 */
package com.norvivel.zysx.ui.coin.flow.exchange

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.ExchangeRecordBean
import com.norvivel.app.utils.PacketHelper
import com.point.jkyd.R
import util.DimenUtils

class ExchangeFlowAdapter :
    BaseQuickAdapter<ExchangeRecordBean, BaseViewHolder>(R.layout.item_flow_exchange) {

    override fun convert(holder: BaseViewHolder, item: ExchangeRecordBean) {
        val fromCoin = PacketHelper.getPacketTitle(item.from_coin_id)
        val toCoin = PacketHelper.getPacketTitle(item.to_coin_id)
        // deduction fills bracket_stub with deduction_number first and deduction_from_number
        // second.
        val deduction = context.getString(
            R.string.bracket_stub,
            DimenUtils.keep2(item.deduction_number),
            DimenUtils.keep2(item.deduction_from_number)
        )
        // Amounts are joined to their coin title with no separator, so keep2's output sits
        // directly before the title text.
        holder.setText(R.id.tv_order_id, item.id)
            .setText(R.id.tv_from_coin, DimenUtils.keep2(item.from_number) + fromCoin)
            .setText(R.id.tv_to_coin, DimenUtils.keep2(item.to_number) + toCoin)
            .setText(R.id.tv_rate, DimenUtils.keep2(item.rate))
            .setText(R.id.tv_fee, DimenUtils.keep2(item.fee))
            .setText(R.id.tv_deduction, deduction)
            .setText(R.id.tv_arrival_time, item.created_at)
    }
}
