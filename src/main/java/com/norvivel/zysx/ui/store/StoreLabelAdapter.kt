/*
 * Shows each string of its list as a single label, for the business labels nested inside a store
 * row.
 */
package com.norvivel.zysx.ui.store

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.point.jkyd.R

 class StoreLabelAdapter(list: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_store_label, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_label, item)
    }
}
