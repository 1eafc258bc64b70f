/*
 * Success callback that stores the price info, which may be null, in the view model's
 * priceInfoLiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.PriceInfoBean

class PriceInfoSuccess(
    val viewModel: TransferViewModel,
): suspend (PriceInfoBean?) -> Unit {
    override suspend fun invoke(bean: PriceInfoBean?) {
        viewModel.priceInfoLiveData.value = bean
    }
}
