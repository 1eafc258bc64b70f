/*
 * Binds one store row: it shows the cover, the star rating, a wrapping list of business labels,
 * the name, score, address, distance and open or closed state.
 */
package com.norvivel.zysx.ui.store

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.app.utils.TimeUtils
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.widget.StarView
import com.google.android.flexbox.FlexboxLayoutManager
import com.point.jkyd.R
import util.formatDistance
import util.loadImage

class StoreAdapter : BaseQuickAdapter<StoreBean, BaseViewHolder>(R.layout.item_store) {
    override fun convert(holder: BaseViewHolder, item: StoreBean) {
        holder.getView<ImageView>(R.id.iv).loadImage(item.cover?.src)
        holder.getView<StarView>(R.id.view_star).count = item.rating
        // The business field is comma-separated: "a,b" gives two labels, and an empty string still
        // gives one empty label.
        val ls: List<String> = item.business.split(",")
        // Each bind gives the nested list a new flexbox layout manager and a new label adapter, so
        // recycled rows never keep the labels of an earlier store.
        holder.getView<RecyclerView>(com.meishu.sdk.R.id.recycler_view).let {
            it.layoutManager = FlexboxLayoutManager(context)
            it.adapter = StoreLabelAdapter(ls.toMutableList())
        }
        // Open or closed is judged from the current time, as on the detail page.
        val show = TimeUtils.isNowInTimeRange(item.opened_at, item.closed_at)
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_score, context.getString(R.string.fen_stub, "${item.rating}"))
            .setText(R.id.tv_address, context.getString(R.string.address_stub, item.address))
            .setText(
                R.id.tv_distance,
                context.getString(R.string.km_stub, formatDistance(item.distance))
            )
            .setText(R.id.tv_state, if (show) R.string.in_business else R.string.out_business)
    }
}
