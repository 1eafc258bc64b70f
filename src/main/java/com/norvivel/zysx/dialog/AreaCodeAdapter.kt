/*
 * Renders each area entry as one line built from the language_stub format, using the numeric code
 * (Pair.second) and the label resource (Pair.first). The row whose code equals
 * AreaCodeStore.areaCode() gets the highlight colour and every other row gets the plain one.
 */
package com.norvivel.zysx.dialog

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.point.jkyd.R
import areacode.AreaCodeStore
import util.ColorUtils

class AreaCodeAdapter : BaseQuickAdapter<Pair<Int, Int>, BaseViewHolder>(R.layout.item_area_code) {
    @SuppressLint("StringFormatInvalid")
    override fun convert(holder: BaseViewHolder, item: Pair<Int, Int>) {
        val context = holder.itemView.context
        if (AreaCodeStore.areaCode() == item.second) {
            holder.setTextColor(R.id.tv, ColorUtils.getColor(context, R.color._3371ef))
        } else {
            holder.setTextColor(R.id.tv, ColorUtils.getColor(context, R.color._66))
        }
        holder.setText(
            R.id.tv,
            context.getString(R.string.language_stub, item.second, context.getString(item.first))
        )
    }
}
