/*
 * Binds each task record to a list row. The title label follows the adapter's type, date and
 * amount come from the record, and the record's status sets the collect button's enabled state,
 * background and text, plus the amount color.
 */
package com.norvivel.zysx.ui.point.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.TaskRecordBean
import com.point.jkyd.R

import util.ColorUtils
import util.DimenUtils

class TaskRecordAdapter(val type: String) :
    BaseQuickAdapter<TaskRecordBean, BaseViewHolder>(R.layout.item_task_record) {
    init {
        // Registers the collect button as a child-click view, so its taps reach the fragment's
        // onChildItemClick instead of counting as row clicks.
        addChildClickViewIds(R.id.btn_get)
    }

    override fun convert(holder: BaseViewHolder, item: TaskRecordBean) {
        // Type "3" and any unknown type both fall to the video reward label.
        val title = when (type) {
            "1" -> context.getString(R.string.ad_browse_reward)
            "4" -> context.getString(R.string.article_browse_reward)
            "5" -> context.getString(R.string.novel_browse_reward)
            else -> context.getString(R.string.video_browse_reward)
        }
        holder.setText(R.id.tv_title, title)
            .setText(R.id.tv_date, item.finished_at)
            .setText(R.id.tv_amount, context.getString(R.string.add_stub, DimenUtils.formatNumber(item.number)))
        // Status 2: reward is ready to be collected
        if (item.status == 2) {
            // Only status 2 enables the button. Every other status, including the 3 written after
            // a successful collection, shows the disabled received state.
            holder.setEnabled(R.id.btn_get, true)
                .setBackgroundResource(R.id.btn_get, R.drawable.shape_2781fe_16)
                .setTextColor(R.id.tv_amount, ColorUtils.getColor(App.getContext(), R.color.white))
                .setText(R.id.btn_get, R.string.to_receive)
        } else {
            holder.setEnabled(R.id.btn_get, false)
                .setBackgroundResource(R.id.btn_get, R.drawable.shape_c4_16)
                .setTextColor(R.id.tv_amount, ColorUtils.getColor(App.getContext(), R.color.c4))
                .setText(R.id.btn_get, R.string.received)
        }
    }
}
