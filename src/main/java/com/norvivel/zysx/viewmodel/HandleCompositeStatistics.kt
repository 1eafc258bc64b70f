/*
 * Stores the composite statistics result, including null, in the view model's LiveData; setting
 * value requires the main thread.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.CompositeStatisticsBean

private suspend fun handleCompositeStatistics(
    viewModel: TransferViewModel,
    bean: CompositeStatisticsBean?
) {
    viewModel.compositeStatisticsLiveData.value = bean
}
