/*
 * Binds each PacketBean to a row showing its icon, name, expected-income text and price, and sets
 * up an exchange button whose label and background depend on the item id and the user's level. The
 * button is registered as a child-click view, so taps on it reach the list's child-click listener
 * instead of the row click.
 */
package com.norvivel.zysx.ui.packet.category.feeds

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.PacketBean
import com.norvivel.app.utils.PacketHelper
import com.point.jkyd.R
import session.UserSession
import util.DimenUtils

class DataPacketCategoryAdapter :
    BaseQuickAdapter<PacketBean, BaseViewHolder>(R.layout.item_data_packet_category) {

    init {
        addChildClickViewIds(R.id.btn_exchange)
    }

    override fun convert(holder: BaseViewHolder, item: PacketBean) {
        holder.getView<ImageView>(R.id.iv).setImageResource(PacketHelper.getPacketIcon(item.id))
        val price = DimenUtils.formatPrice(item.price)
        // The user's private flag picks the cost string: only a value of 1 uses htt_or_hy_cost,
        // while any other value or a missing user uses ht_or_hy_cost.
        val cost = SpannableString(if (UserSession.info().user?.private == 1) {
            context.getString(R.string.htt_or_hy_cost, price)
        } else {
            context.getString(R.string.ht_or_hy_cost, price)
        })
        // The size span covers the last price.length characters, so it enlarges the price only
        // when the formatted string ends with it; for example, a price of "9.90" makes the final 4
        // characters 26sp.
        cost.setSpan(AbsoluteSizeSpan(DimenUtils.sp(26)),
            cost.length - price.length,
            cost.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val coinName = PacketHelper.getPacketTitle(item.coin_id)
        val desc = context.getString(R.string.expect_income_gm_stub,
            DimenUtils.keep4(item.total_number),
            coinName)
        holder.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_desc, desc)
            .setText(R.id.tv_cost, cost)
        // Users without a profile count as level 1
        val vLevel = UserSession.info().user?.profile?.v_level ?: 1
        // Packet id 1 is shown as already received once the level is anything but 1. At level 1 it
        // offers free receipt, and every other id offers exchange.
        if (item.id == 1 && vLevel != 1) {
            holder.setBackgroundResource(R.id.btn_exchange, R.drawable.shape_c4_25)
                .setText(R.id.btn_exchange, R.string.has_received)
        } else {
            holder.setBackgroundResource(R.id.btn_exchange, R.drawable.shape_orange_btn)
                .setText(R.id.btn_exchange,
                    if (item.id == 1) R.string.free_receive else R.string.to_exchange)
        }
    }

}
