/*
 * Publishes a possibly null Coin3DestroyBean to the view model's LiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.Coin3DestroyBean

private suspend fun handleCoin3Destroy(viewModel: TransferViewModel, bean: Coin3DestroyBean?) {
    viewModel.coin3DestroyLiveData.value = bean
}
