/*
 * Clears the remaining-task LiveData to null when the task list request fails.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.ApiException

internal suspend fun remainTaskFailure(viewModel: PointViewModel, e: ApiException) {
    viewModel.remainTaskLiveData.value = null
}
