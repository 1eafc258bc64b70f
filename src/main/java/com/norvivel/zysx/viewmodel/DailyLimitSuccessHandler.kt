/*
 * Stores a fetched daily limit, or null, in the transfer view model's live data.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.DailyLimitBean

class DailyLimitSuccessHandler(
    private val viewModel: TransferViewModel
) {
    suspend fun invoke(data: DailyLimitBean?) {
        viewModel.dailyLimitLiveData.value = data
    }
}
