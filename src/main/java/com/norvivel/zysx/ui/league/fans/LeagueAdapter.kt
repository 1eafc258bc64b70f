/*
 * Binds one fan record to an item_league row. Each row gets the avatar, name, phone, formatted
 * level and activity labels, league and fan counts, and an identity-card badge.
 */
package com.norvivel.zysx.ui.league.fans

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.FansBean
import com.point.jkyd.R
import util.ImageLoader2

class LeagueAdapter : BaseQuickAdapter<FansBean, BaseViewHolder>(R.layout.item_league) {

    /**
     * BaseQuickAdapter calls this each time a row is bound to an item. All text setters chain on
     * the same holder.
     */
    override fun convert(holder: BaseViewHolder, item: FansBean) {

        val iv_header = holder.getView<ImageView>(R.id.iv_header)
        ImageLoader2.load(iv_header, item.avatar)

        holder.setText(R.id.tv_nickname, item.nickname)
            .setText(R.id.tv_phone, item.mobile)
            .setText(R.id.tv_label, context.getString(R.string.service_agent_stub,  item.g_level))
            .setText(R.id.tv_activity, context.getString(R.string.active_stub,  item.active_num))
            .setText(R.id.tv_time, item.created_at)

            .setText(R.id.tv_total_number, item.league_users_count)
            .setText(R.id.tv_active_number, item.league_active_num)
            .setText(R.id.tv_total_fans, item.fans_count)
            .setText(R.id.tv_available_fans, item.valid_fans_count)

        // Both branches set the text and the background together, because a recycled row keeps
        // whatever the previous item set. True gives has_authentic on shape_f44236_25, and false
        // gives no_authentic on shape_9e_25.
        if(item.has_id_card) {
            holder.setText(R.id.tv_auth, context.getString(R.string.has_authentic))
                .setBackgroundResource(R.id.tv_auth, R.drawable.shape_f44236_25)
        }else{
            holder.setText(R.id.tv_auth, context.getString(R.string.no_authentic))
                .setBackgroundResource(R.id.tv_auth, R.drawable.shape_9e_25)
        }

    }
}
