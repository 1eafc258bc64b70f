/*
 * Suspending call that fetches the remaining task list from the shared API service.
 */
package com.norvivel.zysx.viewmodel

import com.norvivel.zysx.network.ApiManager

internal suspend fun remainTaskRequest() = ApiManager.apiService.listRemainingTasks()
