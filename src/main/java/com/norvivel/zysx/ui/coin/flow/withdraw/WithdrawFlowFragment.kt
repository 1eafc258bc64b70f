/*
 * Paged transfer record screen backed by WithdrawFlowModel and WithdrawFlowAdapter, with a white
 * background and an 8dp top inset. It passes the host activity's type string into the model.
 */
package com.norvivel.zysx.ui.coin.flow.withdraw

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.WithdrawRecordBean
import com.norvivel.zysx.widget.LinearItemDecoration
import util.dp

class WithdrawFlowFragment : FeedsFragment<List<WithdrawRecordBean>, WithdrawRecordBean>() {

    override fun viewModelClass() = WithdrawFlowModel::class.java

    /**
     * Empty when the host is not WithdrawFlowActivity, which leads the model to its default
     * withdraw list.
     */
    val type by lazy { (activity as? WithdrawFlowActivity)?.type ?: "" }

    val viewModel by lazy { feedsModel as WithdrawFlowModel }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setBackgroundColor(Color.WHITE)
        // Top padding keeps the first card from sitting flush against the top edge.
        recyclerView.setPadding(0, 8.dp, 0, 0)
        viewModel.type = type
    }

    override fun createItemDecoration() = LinearItemDecoration(8.dp)

    override fun createRecyclerViewAdapter() = WithdrawFlowAdapter()

}
