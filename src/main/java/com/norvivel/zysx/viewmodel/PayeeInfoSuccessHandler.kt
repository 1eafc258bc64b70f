/*
 * Puts the fetched payee, or null, into the transfer view model's payee live data.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.PayeeBean

class PayeeInfoSuccessHandler(
    private val viewModel: TransferViewModel
) {
    suspend operator fun invoke(data: PayeeBean?) {
        viewModel.payeeLiveData.value = data
    }
}
