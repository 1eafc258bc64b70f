/*
 * Binds each OrderBean into an item_bill row, showing it as a transfer out when the signed-in user
 * is the payer and as a transfer in otherwise. The counterparty nickname, pay time and optional
 * payer remark follow in the same row.
 */
package com.norvivel.zysx.ui.bill.feeds

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.OrderBean
import com.point.jkyd.R
import session.UserSession
import util.ColorUtils

class BillAdapter : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_bill) {

	override fun convert(holder: BaseViewHolder, item: OrderBean) {
		// Outgoing rows format the amount with remove_stub in f44236, and incoming rows use
		// add_stub in _415fc8.
		when (item.payer_id == UserSession.getUserInfo().user?.id) {
			true -> holder
				.setText(R.id.tv_num, context.getString(R.string.remove_stub, item.amount))
				.setTextColor(R.id.tv_type, ColorUtils.getColor(context, R.color.f44236))
				.setText(R.id.tv_type, R.string.transfer_out)
			else -> holder
				.setText(R.id.tv_num, context.getString(R.string.add_stub, item.amount))
				.setTextColor(R.id.tv_type, ColorUtils.getColor(context, R.color._415fc8))
				.setText(R.id.tv_type, R.string.transfer_in)
		}
		holder
			.setText(R.id.tv_nickname, context.getString(R.string.nickname_stub,
				when (item.payer_id == UserSession.getUserInfo().user?.id) {
				// Outgoing rows name the payee, incoming ones the payer, and a missing profile
				// yields an empty nickname.
				true -> item.payee_profile?.nickname ?: ""
				else -> item.payer_profile?.nickname ?: ""
			}))
			.setText(R.id.tv_date, context.getString(R.string.pay_time_stub, item.paid_at))
		// Both branches set visibility because rows are recycled, so a view hidden for one item
		// would otherwise stay hidden for the next.
		if (item.payer_remark.isEmpty()) {
			holder.getView<TextView>(R.id.tv_payer_mark).visibility = View.GONE
		} else {
			holder.getView<TextView>(R.id.tv_payer_mark).visibility = View.VISIBLE
			holder.getView<TextView>(R.id.tv_payer_mark).text =
				context.getString(R.string.payer_mark, item.payer_remark)
		}
	}
}
