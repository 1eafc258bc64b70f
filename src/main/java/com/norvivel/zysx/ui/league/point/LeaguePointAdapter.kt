/*
 * Binds one PointBean per row. The available and locked amounts go through keep4 and then into
 * string templates, and the name and background come from resource IDs that LeaguePointViewModel
 * writes onto each bean before the list is shown.
 */
package com.norvivel.zysx.ui.league.point

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.PointBean
import com.point.jkyd.R
import util.keep4

class LeaguePointAdapter : BaseQuickAdapter<PointBean, BaseViewHolder>(R.layout.item_league_point) {

    override fun convert(holder: BaseViewHolder, item: PointBean) {
        val availablePoint = context.getString(R.string.available_point_stub, item.over_num.keep4())
        holder.setText(R.id.tv_available_point, availablePoint)
            .setText(
                R.id.tv_lock_point,
                context.getString(R.string.lock_point_stub, item.lock_num.keep4())
            )
            .setText(R.id.tv_point_name, context.getString(item.name))
            .setBackgroundResource(R.id.tv_point_name, item.bg)
    }
}
