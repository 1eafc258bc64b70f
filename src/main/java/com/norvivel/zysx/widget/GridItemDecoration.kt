/*
 * Sets item offsets for a grid RecyclerView so that columns are separated by verticalSpan pixels
 * and rows by horizonSpan pixels. When the adapter is a BaseQuickAdapter, its header and footer
 * layouts each count as one adapter position, and the header gets no offset. The last line, which
 * is the footer if there is one or else the final row of items, gets a bottom gap only when
 * isShowLastLine is true.
 */
package com.norvivel.zysx.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

class GridItemDecoration(
    private val horizonSpan: Int = 0,
    private val verticalSpan: Int = 0,
    private val isShowLastLine: Boolean = false
) : RecyclerView.ItemDecoration() {
    private fun footerLayoutCount(view: RecyclerView): Int {
        val adapter: BaseQuickAdapter<*, *>? = view.adapter as? BaseQuickAdapter<*, *>?
        return if (adapter != null) {
            if (adapter.hasFooterLayout()) 1 else 0
        } else 0
    }

    private fun headerLayoutCount(view: RecyclerView): Int {
        val adapter: BaseQuickAdapter<*, *>? = view.adapter as? BaseQuickAdapter<*, *>?
        return if (adapter != null) {
            if (adapter.hasHeaderLayout()) 1 else 0
        } else 0
    }

    private fun getSpanCount(view: RecyclerView): Int {
        val layoutManager = view.layoutManager
        return if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount
        } else -1
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spanCount = getSpanCount(parent)
        val childCount = parent.adapter!!.itemCount
        val headerCount = headerLayoutCount(parent)
        val params = view.layoutParams as RecyclerView.LayoutParams
        val childPosition = params.viewLayoutPosition
        if (childPosition < headerCount) {
            //Header
            return
        }
        val column = (childPosition - headerCount) % spanCount
        // Splitting verticalSpan this way makes every gap between adjacent columns equal
        // verticalSpan while the outer edges get none: with 30 px and 3 columns the (left, right)
        // pairs are (0, 20), (10, 10) and (20, 0).
        var left = column * verticalSpan / spanCount
        //防止计算右边的宽度减不完 位数不够没法整除的
        val right = verticalSpan - (column + 1) * verticalSpan / spanCount
        outRect.set(
            left,
            0,
            right,
            getBottom(
                parent,
                childPosition,
                spanCount,
                childCount
            )
        )
    }

    private fun getBottom(
        view: RecyclerView,
        position: Int,
        spanCount: Int,
        itemCount: Int
    ): Int {
        val headerCount = headerLayoutCount(view)
        val footerCount = footerLayoutCount(view)
        val realItemCount = itemCount - headerCount - footerCount
        if (position < headerCount) {
            return 0
        }
        if (footerCount > 0) {
            if (position == itemCount - 1) {
                return if (isShowLastLine) horizonSpan else 0
            }
            if (realItemCount % spanCount == 0) {
                // With 8 positions, one header, one footer and 3 columns there are 6 real items,
                // so positions 4 to 6, the last full row, get no bottom gap because the footer
                // follows them.
                if (position >= itemCount - spanCount - footerCount) {
                    return 0
                }
            } else {
                // With a partial last row, for example 7 real items in 3 columns, only the 7 % 3 =
                // 1 trailing item counts as the last row.
                if (position >= itemCount - realItemCount % spanCount - footerCount) {
                    return 0
                }
            }
        }
        if (realItemCount % spanCount == 0) {
            if (position >= itemCount - spanCount) {
                return if (isShowLastLine) horizonSpan else 0
            }
        } else {
            //判断是否最后一行
            if (position >= itemCount - realItemCount % spanCount) {
                return if (isShowLastLine) horizonSpan else 0
            }
        }
        return horizonSpan
    }
}
