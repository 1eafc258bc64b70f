/*
 * Fills each system notice row with its title and type label, and splits the created_at text at
 * spaces into date and time parts.
 */
package com.norvivel.zysx.ui.notice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.bean.SystemNoticeBean
import com.point.jkyd.R

class SystemNoticeAdapter : BaseQuickAdapter<SystemNoticeBean, BaseViewHolder>(
    R.layout.item_system_notice
) {

    override fun convert(holder: BaseViewHolder, item: SystemNoticeBean) {
        // With one space, "A B" gives date A and time B. With no space, both stay empty, and any
        // parts after the second are dropped.
        val arr: List<String> = item.created_at.split(" ")
        val date =  if (arr.size >= 2) arr[0] else ""
        val time =  if (arr.size >= 2) arr[1] else ""
        holder
            .setText(R.id.tv_date, date)
            .setText(R.id.tv_time, time)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_label, item.type_display)
    }

}
