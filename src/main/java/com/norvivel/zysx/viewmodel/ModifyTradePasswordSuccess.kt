/*
 * Publishes a successful trade-password change as ApiResult.Success, passing on the untyped
 * response body unchanged, even when it is null.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiResult

class ModifyTradePasswordSuccess(
    private val viewModel: UserViewModel
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        viewModel.modifyTradePasswordLiveData.value = ApiResult.Success(result)
    }
}
