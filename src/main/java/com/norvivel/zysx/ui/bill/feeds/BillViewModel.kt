/*
 * Fetches one page of collection orders for the current type, passing 6 as the last argument when
 * isBusiness is set and null otherwise.
 */
package com.norvivel.zysx.ui.bill.feeds

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.OrderBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class BillViewModel : FeedsModel<List<OrderBean>, OrderBean>() {
	/**
	 * Both fields are set by BillFeedsFragment in onViewCreated.
	 */
	var isBusiness = false
	var type: String = ""
	override suspend fun getApi(
		loadMethod: LoadMethod,
		isRefresh: Boolean?,
		page: Int,
		pageSize: Int,
		lastItem: OrderBean?,
		curList: List<OrderBean>?
	): ResponseBean<List<OrderBean>> {
		return ApiManager.instance.getApiService()
			.listCollectionOrders(type, page, pageSize, if (isBusiness) 6 else null)
	}
}
