/*
 * Writes a fetched coin3 price info result, which may be null, into the transfer view model's live
 * data.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.Coin3PriceInfoBean

class Coin3PriceInfoSuccessHandler(
    private val viewModel: TransferViewModel
) {
    suspend fun invoke(data: Coin3PriceInfoBean?) {
        viewModel.coin3PriceInfoLiveData.value = data
    }
}
