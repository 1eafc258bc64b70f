/*
 * Fetches composite statistics and returns the wrapped ResponseBean unchanged, so any exception
 * from the service reaches the caller.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.bean.CompositeStatisticsBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

private suspend fun requestCompositeStatistics(): ResponseBean<CompositeStatisticsBean> =
    ApiManager.instance.apiService.fetchCompositeStatistics()
