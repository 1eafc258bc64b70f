/*
 * Publishes the fetched remaining-task wrapper, which may be null, to the view model's LiveData.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.RemainTaskWrapperBean

internal suspend fun remainTaskSuccess(viewModel: PointViewModel, bean: RemainTaskWrapperBean?) {
    viewModel.remainTaskLiveData.value = bean
}
